/*
 * Presents one temporary query mode to the form layer by joining the TmpMyQryBean record with
 * display data from a user bean, a grid bean and two code beans. Setters write straight into these
 * wrapped objects. Every getter passes the stored value through the inherited format method before
 * returning it, so what a caller reads back may differ from what it set. toString lists all of
 * these properties through the same getters, and isValid accepts any content.
 */
package org.solvelor.application.console.tmpmyqry.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.grid.bean.GridBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class TmpMyQryForm extends AbstractForm{

	/**
	 * The record behind all fifteen delegating accessors; setbean swaps in another object, and
	 * passing null there makes every later accessor throw NullPointerException.
	 */
	private TmpMyQryBean bean = new TmpMyQryBean();
    private UserBean     userBean     = new UserBean();
	private GridBean     gridBean     = new GridBean();
	/**
	 * Two separate CodeBean objects are used: holdValue only ever touches the value of the first
	 * and holdName only the name of the second, so setting one never changes the other.
	 */
	private CodeBean     holdValueBean = new CodeBean();
	private CodeBean     holdNameBean  = new CodeBean();
    /**
     * Raw list of query modes for listing; its element type is not fixed here, and setTmpMyQryList
     * stores the caller's list reference rather than building a new one.
     */
    private ArrayList  tmpMyQryList = new ArrayList();

	public void setTmpMyQryList(ArrayList tmpMyQryList){
		this.tmpMyQryList = tmpMyQryList;
	}
	public ArrayList getTmpMyQryList(){
		return tmpMyQryList;
	}

	/**
	 * Replaces the whole wrapped record at once, so values set earlier through the single-field
	 * setters belong to the old object and no longer show.
	 */
	public void setbean(TmpMyQryBean bean){
		this.bean = bean;
	}
	public TmpMyQryBean getbean(){
		return bean;
	}
	public  void setTshowmodeid(String tshowmodeid){
		bean.setTshowmodeid(tshowmodeid);
	}

	/**
	 * Returns the formatted value, not the raw stored one; the same holds for every getter in this
	 * class.
	 */
	public String getTshowmodeid(){
		return format(bean.getTshowmodeid());
	}
	public  void setMyqryid(String myqryid){
		bean.setMyqryid(myqryid);
	}

	public String getMyqryid(){
		return format(bean.getMyqryid());
	}
	public  void setCreatetime(String createtime){
		bean.setCreatetime(createtime);
	}

	public String getCreatetime(){
		return format(bean.getCreatetime());
	}
	public  void setModenm(String modenm){
		bean.setModenm(modenm);
	}

	public String getModenm(){
		return format(bean.getModenm());
	}
	public  void setDefaultmode(String defaultmode){
		bean.setDefaultmode(defaultmode);
	}

	public String getDefaultmode(){
		return format(bean.getDefaultmode());
	}
	public  void setComm(String comm){
		bean.setComm(comm);
	}

	public String getComm(){
		return format(bean.getComm());
	}
	public  void setWherestr(String wherestr){
		bean.setWherestr(wherestr);
	}

	public String getWherestr(){
		return format(bean.getWherestr());
	}
	public  void setOrderstr(String orderstr){
		bean.setOrderstr(orderstr);
	}

	public String getOrderstr(){
		return format(bean.getOrderstr());
	}
	public  void setGid(String gid){
		bean.setGid(gid);
	}

	public String getGid(){
		return format(bean.getGid());
	}
	public  void setTemplatemark(String templatemark){
		bean.setTemplatemark(templatemark);
	}

	public String getTemplatemark(){
		return format(bean.getTemplatemark());
	}
	public  void setPublicmark(String publicmark){
		bean.setPublicmark(publicmark);
	}

	public String getPublicmark(){
		return format(bean.getPublicmark());
	}
	public  void setHoldid(String holdid){
		bean.setHoldid(holdid);
	}

	public String getHoldid(){
		return format(bean.getHoldid());
	}
	public  void setFrommyqryid(String frommyqryid){
		bean.setFrommyqryid(frommyqryid);
	}

	public String getFrommyqryid(){
		return format(bean.getFrommyqryid());
	}
	public  void setCrterid(String crterid){
		bean.setCrterid(crterid);
	}

	public String getCrterid(){
		return format(bean.getCrterid());
	}
	public  void setSessionid(String sessionid){
		bean.setSessionid(sessionid);
	}

	public String getSessionid(){
		return format(bean.getSessionid());
	}

	/**
	 * Real name lives in the user bean, not in the record, so it is absent from the TMP_MYQRY
	 * column lists.
	 */
	public void setRealName(String realName){
       userBean.setRealName(realName);
    }

    public String getRealName(){
       return format(userBean.getRealName());
    }
    
	/**
	 * Grid name, code, default sort, default condition and entity name are all kept in the one
	 * grid bean.
	 */
	public void setGridName(String gridName){
	   gridBean.setGridName(gridName);
	}
		
	public String getGridName(){
	   return format(gridBean.getGridName());
	}

	public void setGridCode(String gridCode){
	   gridBean.setGridCode(gridCode);
	}
		
	public String getGridCode(){
	   return format(gridBean.getGridCode());
	}

	public void setDefaultOrderStr(String defaultOrderStr){
	   gridBean.setDefaultOrderStr(defaultOrderStr);
	}
		
	public String getDefaultOrderStr(){
	   return format(gridBean.getDefaultOrderStr());
	}

	public void setDefaultWhereStr(String defaultWhereStr){
	   gridBean.setDefaultWhereStr(defaultWhereStr);
	}
		
	public String getDefaultWhereStr(){
	   return format(gridBean.getDefaultWhereStr());
	}

	public void setEntityName(String entityName){
	   gridBean.setEntityName(entityName);
	}
		
	public String getEntityName(){
	   return format(gridBean.getEntityName());
	}

	public void setHoldValue(String holdValue){
	   holdValueBean.setValue(holdValue);
	}
		
	public String getHoldValue(){
	   return format(holdValueBean.getValue());
	}

	public void setHoldName(String holdName){
	   holdNameBean.setName(holdName);
	}
		
	public String getHoldName(){
	   return format(holdNameBean.getName());
	}

	/**
	 * Builds one line per property as "name : label = [value]" ending in a newline, covering the
	 * fifteen record fields followed by the user, grid and hold fields; values come from the
	 * formatting getters, so the text shows formatted values.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr ="\n";
		sb.append("tshowmodeid : "+"临时查询模式ID"+" = "+"["+this.getTshowmodeid()+"]"+nStr);
		sb.append("myqryid : "+"创建方式ID"+" = "+"["+this.getMyqryid()+"]"+nStr);
		sb.append("createtime : "+"创建时间"+" = "+"["+this.getCreatetime()+"]"+nStr);
		sb.append("modenm : "+"方式名称"+" = "+"["+this.getModenm()+"]"+nStr);
		sb.append("defaultmode : "+"默认方式"+" = "+"["+this.getDefaultmode()+"]"+nStr);
		sb.append("comm : "+"备注"+" = "+"["+this.getComm()+"]"+nStr);
		sb.append("wherestr : "+"查询条件"+" = "+"["+this.getWherestr()+"]"+nStr);
		sb.append("orderstr : "+"排序"+" = "+"["+this.getOrderstr()+"]"+nStr);
		sb.append("gid : "+"表格ID"+" = "+"["+this.getGid()+"]"+nStr);
		sb.append("templatemark : "+"是否模版"+" = "+"["+this.getTemplatemark()+"]"+nStr);
		sb.append("publicmark : "+"是否公用"+" = "+"["+this.getPublicmark()+"]"+nStr);
		sb.append("holdid : "+"拥有方式ID"+" = "+"["+this.getHoldid()+"]"+nStr);
		sb.append("frommyqryid : "+"源模版ID"+" = "+"["+this.getFrommyqryid()+"]"+nStr);
		sb.append("crterid : "+"创建者ID"+" = "+"["+this.getCrterid()+"]"+nStr);
		sb.append("sessionid : "+"SESSIONID"+" = "+"["+this.getSessionid()+"]"+nStr);
		sb.append("realName : "+"用户真实姓名"+" = "+"["+this.getRealName()+"]"+nStr); 
		sb.append("gridName : "+"表格名称"+" = "+"["+this.getGridName()+"]"+nStr); 
		sb.append("gridCode : "+"表格代码"+" = "+"["+this.getGridCode()+"]"+nStr); 
		sb.append("defaultOrderStr : "+"默认排序"+" = "+"["+this.getDefaultOrderStr()+"]"+nStr); 
		sb.append("defaultWhereStr : "+"默认查询条件"+" = "+"["+this.getDefaultWhereStr()+"]"+nStr); 
		sb.append("entityName : "+"实体名称"+" = "+"["+this.getEntityName()+"]"+nStr); 
        sb.append("holdValue : "+"拥有方式值"+" = "+"["+this.getHoldValue()+"]"+nStr); 
        sb.append("holdName : "+"拥有方式名称"+" = "+"["+this.getHoldName()+"]"+nStr); 
		return sb.toString();
	}

	/**
	 * Always returns true, so no field is checked for presence or form before the data is used.
	 */
	public boolean isValid(){
		return true;
	}
}
