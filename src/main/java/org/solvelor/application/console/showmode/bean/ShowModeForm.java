/*
 * Backs a form for one display-mode record by wrapping a ShowModeBean, a GridBean and a raw list
 * of display modes. Each record setter writes straight into the wrapped bean, and each getter
 * reads back through the inherited format method, so form and bean share one copy of the data.
 * Replacing the bean via setbean changes what every record accessor sees from then on. The grid
 * name is the only value taken from the GridBean; toString dumps every formatted field, and
 * isValid accepts any state.
 */
package org.solvelor.application.console.showmode.bean;

import java.util.ArrayList;

import org.solvelor.application.console.grid.bean.GridBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <b>Application development framework </b>
 * <p>
 * 显示方式表表单——ShowModeForm。
 * </p>
 * ====================================
 * <p>
 * solvelor
 * </p>
 */
public class ShowModeForm extends AbstractForm{
	
	/**
	 * 主bean
	 */
	private ShowModeBean bean = new ShowModeBean();

	/**
	 * 所属表格Bean。
	 */
	private GridBean gridBean = new GridBean();
	
	/**
	 * 所有显示方式LIST
	 */
	private ArrayList showModeList = new ArrayList();

	
	/**
	 * The list is untyped and stored by reference, so later changes the caller makes to its list
	 * also show up in the form's list.
	 */
	public void setShowModeList(ArrayList showModeList) {
		this.showModeList = showModeList;
	}

	public ArrayList getShowModeList() {
		return showModeList;
	}

	/**
	 * Swaps the whole wrapped record; later calls to setMyqryid and the other record accessors act
	 * on the new bean, and a null bean makes them throw NullPointerException.
	 */
	public void setbean(ShowModeBean bean) {
		this.bean = bean;
	}

	public ShowModeBean getbean() {
		return this.bean;
	}
	
	public void setMyqryid(String myqryid){
		bean.setMyqryid(myqryid);
	}
	
	/**
	 * Passes the stored value through the inherited format method, whereas getbean().getMyqryid()
	 * returns the raw field.
	 */
	public String getMyqryid(){
		return format(bean.getMyqryid());
	}
	
	public void setModenm(String modenm){
		bean.setModenm(modenm);
	}
	
	public String getModenm(){
		return format(bean.getModenm());
	}
	
	public void setDefaultmode(String defaultmode){
		bean.setDefaultmode(defaultmode);
	}
	
	public String getDefaultmode(){
		return format(bean.getDefaultmode());
	}
	
	public void setComm(String comm){
		bean.setComm(comm);
	}
	
	public String getComm(){
		return format(bean.getComm());
	}
	
	public void setWherestr(String wherestr){
		bean.setWherestr(wherestr);
	}
	
	public String getWherestr(){
		return format(bean.getWherestr());
	}
	
	public void setDisplaystr(String displaystr){
		bean.setDisplaystr(displaystr);
	}
	
	public String getDisplaystr(){
		return format(bean.getDisplaystr());
	}
	
	public void setOrderstr(String orderstr){
		bean.setOrderstr(orderstr);
	}
	
	public String getOrderstr(){
		return format(bean.getOrderstr());
	}
	
	public void setGid(String gid){
		bean.setGid(gid);
	}
	
	public String getGid(){
		return format(bean.getGid());
	}
	
	public void setTemplatemark(String templatemark){
		bean.setTemplatemark(templatemark);
	}
	
	public String getTemplatemark(){
		return format(bean.getTemplatemark());
	}
	
	public void setPublicmark(String publicmark){
		bean.setPublicmark(publicmark);
	}
	
	public String getPublicmark(){
		return format(bean.getPublicmark());
	}
	
	public void setCrterid(String crterid){
		bean.setCrterid(crterid);
	}
	
	public String getCrterid(){
		return format(bean.getCrterid());
	}
	
	public void setCrttime(String crttime){
		bean.setCrttime(crttime);
	}
	
	public String getCrttime(){
		return format(bean.getCrttime());
	}
	
	public void setFrommyqryid(String frommyqryid){
		bean.setFrommyqryid(frommyqryid);
	}
	
	public String getFrommyqryid(){
		return format(bean.getFrommyqryid());
	}
	
	/**
	 * The grid name lives on the separate GridBean, not on the ShowModeBean, so setbean leaves it
	 * untouched.
	 */
	public void setGridName(String gridName){
		gridBean.setGridName(gridName);
	}
	
	public String getGridName(){
		return format(gridBean.getGridName());
	}
	

	@Override
	public String toString(){
		// Builds one line per field in the shape name : label = [value] followed by a newline; for
		// a modenm that formats to X the line is modenm : 方式名称 = [X].
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		// Values come from this form's getters, so each bracketed value is the formatted one
		// rather than the raw bean field.
		sb.append("myqryid : 查询方式ID" + " = "
				+ "[" + getMyqryid() + "]" + nStr);
		sb.append("modenm : 方式名称" + " = "
				+ "[" + getModenm() + "]" + nStr);
		sb.append("defaultmode : 默认方式" + " = "
				+ "[" + getDefaultmode() + "]" + nStr);
		sb.append("comm : 备注" + " = "
				+ "[" + getComm() + "]" + nStr);
		sb.append("wherestr : 查询条件" + " = "
				+ "[" + getWherestr() + "]" + nStr);
		sb.append("displaystr : 显示字段及顺序" + " = "
				+ "[" + getDisplaystr() + "]" + nStr);
		sb.append("orderstr : 排序" + " = "
				+ "[" + getOrderstr() + "]" + nStr);
		sb.append("gid : 表格ID" + " = "
				+ "[" + getGid() + "]" + nStr);
		sb.append("templatemark : 是否模版" + " = "
				+ "[" + getTemplatemark() + "]" + nStr);
		sb.append("publicmark : 是否公用" + " = "
				+ "[" + getPublicmark() + "]" + nStr);
		sb.append("crterid : 创建者ID" + " = "
				+ "[" + getCrterid() + "]" + nStr);
		sb.append("crttime : 创建时间" + " = "
				+ "[" + getCrttime() + "]" + nStr);
		sb.append("frommyqryid : 源模版ID" + " = "
				+ "[" + getFrommyqryid() + "]" + nStr);
		// The grid name is appended last and is read from gridBean rather than from the wrapped
		// ShowModeBean.
		sb.append("gridName : 表格名称" + " = "
				+ "[" + getGridName() + "]" + nStr);

		return sb.toString();
	}
	
	/**
	 * Returns true whatever the field values, including nulls, so this check never rejects a form.
	 */
	public boolean isValid() {
		return true;
	}

}
