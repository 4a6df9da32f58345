/*
 * Backs a screen that edits and lists show modes. Each field setter writes straight into one
 * wrapped ShowModeBean, and each field getter reads it back through the inherited format method. A
 * second wrapped GridBean supplies only the grid name, and a raw list holds the show modes for
 * display. Replacing the bean with setbean sends all later field calls to the new object.
 */
package org.solvelor.application.epb.showmode.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.grid.bean.GridBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ShowModeForm extends AbstractForm {

	/**
	 * Created up front so the field setters can delegate before any setbean call, though
	 * setbean(null) would make each of them throw NullPointerException.
	 */
	private ShowModeBean bean = new ShowModeBean();
	/**
	 * A raw list with no element type, so nothing checks what setShowModeList stores, and it
	 * starts empty rather than null.
	 */
	private ArrayList al = new ArrayList();
	/**
	 * This form reads and writes only the grid name of this bean.
	 */
	private GridBean gridBean = new GridBean();

    public ShowModeForm() {
    	super();
    }
	public void setShowModeList(ArrayList al){
		this.al = al;
	}
	public ArrayList getShowModeList(){
		return this.al;
	}
	/**
	 * Stores the given reference rather than a copy, so later form setters also change the
	 * caller's bean.
	 */
	public void setbean(ShowModeBean bean) {
		this.bean = bean;
	}

	public ShowModeBean getbean() {
		return bean;
	}
	public void setComm(String comm) {
		bean.setComm(comm);
	}

	/**
	 * Returns the formatted value, while the stored text stays reachable unchanged through
	 * getbean().getComm(), and every getter below follows the same pattern.
	 */
	public String getComm() {
		return this.format(bean.getComm());
	}
	public void setCrterid(String crterid) {
		bean.setCrterid(crterid);
	}

	public String getCrterid() {
		return this.format(bean.getCrterid());
	}
	public void setCrttime(String crttime) {
		bean.setCrttime(crttime);
	}

	public String getCrttime() {
		return this.format(bean.getCrttime());
	}
	public void setDefaultmode(String defaultmode) {
		bean.setDefaultmode(defaultmode);
	}

	public String getDefaultmode() {
		return this.format(bean.getDefaultmode());
	}
	public void setDisplaystr(String displaystr) {
		bean.setDisplaystr(displaystr);
	}

	public String getDisplaystr() {
		return this.format(bean.getDisplaystr());
	}
	public void setFrommyqryid(String frommyqryid) {
		bean.setFrommyqryid(frommyqryid);
	}

	public String getFrommyqryid() {
		return this.format(bean.getFrommyqryid());
	}
	public void setGid(String gid) {
		bean.setGid(gid);
	}

	public String getGid() {
		return this.format(bean.getGid());
	}
	public void setModenm(String modenm) {
		bean.setModenm(modenm);
	}

	public String getModenm() {
		return this.format(bean.getModenm());
	}
	public void setMyqryid(String myqryid) {
		bean.setMyqryid(myqryid);
	}

	public String getMyqryid() {
		return this.format(bean.getMyqryid());
	}
	public void setOrderstr(String orderstr) {
		bean.setOrderstr(orderstr);
	}

	public String getOrderstr() {
		return this.format(bean.getOrderstr());
	}
	public void setPublicmark(String publicmark) {
		bean.setPublicmark(publicmark);
	}

	public String getPublicmark() {
		return this.format(bean.getPublicmark());
	}
	public void setTemplatemark(String templatemark) {
		bean.setTemplatemark(templatemark);
	}

	public String getTemplatemark() {
		return this.format(bean.getTemplatemark());
	}
	public void setWherestr(String wherestr) {
		bean.setWherestr(wherestr);
	}

	public String getWherestr() {
		return this.format(bean.getWherestr());
	}
	public void setGridName(String gridName) {
		gridBean.setGridName(gridName);
	}
	public String getGridName() {
		return this.format(gridBean.getGridName());
	}
	/**
	 * Builds a multi-line dump with one labelled, bracketed line per field, using the formatted
	 * getters so it shows what the screen sees.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("comm : 备注 = ["+this.getComm()+ "]" + nStr);
		sb.append("crterid : 创建者ID = ["+this.getCrterid()+ "]" + nStr);
		sb.append("crttime : 创建时间 = ["+this.getCrttime()+ "]" + nStr);
		sb.append("defaultmode : 默认方式 = ["+this.getDefaultmode()+ "]" + nStr);
		sb.append("displaystr : 显示字段及顺序 = ["+this.getDisplaystr()+ "]" + nStr);
		sb.append("frommyqryid : 源模版ID = ["+this.getFrommyqryid()+ "]" + nStr);
		sb.append("gid : 表格ID = ["+this.getGid()+ "]" + nStr);
		sb.append("modenm : 方式名称 = ["+this.getModenm()+ "]" + nStr);
		sb.append("myqryid : 查询方式ID = ["+this.getMyqryid()+ "]" + nStr);
		sb.append("orderstr : 排序 = ["+this.getOrderstr()+ "]" + nStr);
		sb.append("publicmark : 是否公用 = ["+this.getPublicmark()+ "]" + nStr);
		sb.append("templatemark : 是否模版 = ["+this.getTemplatemark()+ "]" + nStr);
		sb.append("wherestr : 查询条件 = ["+this.getWherestr()+ "]" + nStr);
		sb.append("gridName : 表格名称 = ["+this.getGridName()+ "]" + nStr);
		return sb.toString();
	}

	/**
	 * Returns true unconditionally, and no field is checked before the form is accepted.
	 */
	public boolean isValid() {
		return true;
	}
}
