/*
 * Wraps one ActionPermissionBean so each flat property setter writes straight into it and each
 * getter reads it back through the inherited format method, letting form binding fill a single
 * data object. A separate CodeBean carries the isExist value in its name field, and a list holds
 * permission rows. Because every accessor goes through the current bean, calling setbean after
 * setting properties discards those values. toString prints every formatted getter on its own
 * line, and isValid accepts any state.
 */
package org.solvelor.application.epb.actionpermission.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * @类别：Form Object
 * @功能说明：组通权限表单类
 */
public class ActionPermissionForm extends AbstractForm
{
	/**
	 * Backing object for every flat property accessor; it starts non-null so setters work before
	 * setbean is ever called.
	 */
	private ActionPermissionBean bean = new ActionPermissionBean();//一个Bean
	/**
	 * Used here only to carry the isExist value in its name field.
	 */
	private CodeBean codeBean = new CodeBean();
	/**
	 * Raw-typed list that starts empty, so the getter returns a non-null list until a caller
	 * replaces it.
	 */
	private ArrayList actionPermissionList = new ArrayList();
	
	/**
	* 功    能：设定组通权限列表
	*
	* @param actionPermissionList ArrayList
	*/
	public void setActionPermissionList(ArrayList actionPermissionList){
		// Stores the caller's list by reference, so later changes made by either side are shared.
		this.actionPermissionList = actionPermissionList;
	}
	/**
	* 功    能： 返回组通权限列表
	*
	* @return ArrayList actionPermissionList
	*/
	public ArrayList getActionPermissionList(){
		return this.actionPermissionList;
	}

	/**
	* 设置 组通权限Bean
	* @param	ActionPermissionBean bean
	*/
	public void setbean( ActionPermissionBean bean )
	{
		// Later accessor calls act on this object, so values set earlier through the property
		// setters stay with the old bean; passing null makes every later accessor throw
		// NullPointerException.
		this.bean =bean ;
	}

	/**
	* 返回 组通权限Bean
	* @return	ActionPermissionBean
	*/
	public ActionPermissionBean getbean()
	{
		return this.bean;
	}

	public void setAccessCount( String accessCount){
		bean.setAccessCount(accessCount);
	}

	public String getAccessCount(){
		// Getters return the value after format, not the raw field; use getbean() to read
		// unformatted values.
		return format(bean.getAccessCount());
	}

	public void setActionCode( String actionCode){
		bean.setActionCode(actionCode);
	}

	public String getActionCode(){
		return format(bean.getActionCode());
	}

	public void setActionCreator( String actionCreator){
		bean.setActionCreator(actionCreator);
	}

	public String getActionCreator(){
		return format(bean.getActionCreator());
	}

	public void setActionDes( String actionDes){
		bean.setActionDes(actionDes);
	}

	public String getActionDes(){
		return format(bean.getActionDes());
	}

	public void setActionId( String actionId){
		bean.setActionId(actionId);
	}

	public String getActionId(){
		return format(bean.getActionId());
	}

	public void setActionName( String actionName){
		bean.setActionName(actionName);
	}

	public String getActionName(){
		return format(bean.getActionName());
	}

	public void setCrtoperid( String crtoperid){
		bean.setCrtoperid(crtoperid);
	}

	public String getCrtoperid(){
		return format(bean.getCrtoperid());
	}

	public void setCrtopernm( String crtopernm){
		bean.setCrtopernm(crtopernm);
	}

	public String getCrtopernm(){
		return format(bean.getCrtopernm());
	}

	public void setCrtopersessid( String crtopersessid){
		bean.setCrtopersessid(crtopersessid);
	}

	public String getCrtopersessid(){
		return format(bean.getCrtopersessid());
	}

	public void setCrttime( String crttime){
		bean.setCrttime(crttime);
	}

	public String getCrttime(){
		return format(bean.getCrttime());
	}

	public void setCurrentAccessCount( String currentAccessCount){
		bean.setCurrentAccessCount(currentAccessCount);
	}

	public String getCurrentAccessCount(){
		return format(bean.getCurrentAccessCount());
	}

	public void setLstchgoperid( String lstchgoperid){
		bean.setLstchgoperid(lstchgoperid);
	}

	public String getLstchgoperid(){
		return format(bean.getLstchgoperid());
	}

	public void setLstchgopernm( String lstchgopernm){
		bean.setLstchgopernm(lstchgopernm);
	}

	public String getLstchgopernm(){
		return format(bean.getLstchgopernm());
	}

	public void setLstchgopersessid( String lstchgopersessid){
		bean.setLstchgopersessid(lstchgopersessid);
	}

	public String getLstchgopersessid(){
		return format(bean.getLstchgopersessid());
	}

	public void setLstchgtime( String lstchgtime){
		bean.setLstchgtime(lstchgtime);
	}

	public String getLstchgtime(){
		return format(bean.getLstchgtime());
	}

	public void setIsExist(String isExist)
	{
		// isExist lives in the CodeBean, not the permission bean, so it is not part of what
		// getbean() returns.
		codeBean.setName(isExist);
	}

	public String getIsExist()
	{
		return format(codeBean.getName());
	}

	//打印表单信息
	public String toString(){
		// One line per property in the shape name : label = [value], built from the formatted
		// getters, with isExist last.
		StringBuffer sb = new StringBuffer();
		String nStr="\n";
		sb.append("accessCount : 访问量 = ["+getAccessCount()+"]"+nStr);
		sb.append("actionCode : 方法代码 = ["+getActionCode()+"]"+nStr);
		sb.append("actionCreator : 操作创建者 = ["+getActionCreator()+"]"+nStr);
		sb.append("actionDes : 操作描述 = ["+getActionDes()+"]"+nStr);
		sb.append("actionId : ID = ["+getActionId()+"]"+nStr);
		sb.append("actionName : 操作名称 = ["+getActionName()+"]"+nStr);
		sb.append("crtoperid : 创建人ID = ["+getCrtoperid()+"]"+nStr);
		sb.append("crtopernm : 创建人名称 = ["+getCrtopernm()+"]"+nStr);
		sb.append("crtopersessid : 创建人SESSIONID = ["+getCrtopersessid()+"]"+nStr);
		sb.append("crttime : 创建时间 = ["+getCrttime()+"]"+nStr);
		sb.append("currentAccessCount : 当前访问次数 = ["+getCurrentAccessCount()+"]"+nStr);
		sb.append("lstchgoperid : 最后修改人ID = ["+getLstchgoperid()+"]"+nStr);
		sb.append("lstchgopernm : 最后修改人名称 = ["+getLstchgopernm()+"]"+nStr);
		sb.append("lstchgopersessid : 最后修改人SESSIONID = ["+getLstchgopersessid()+"]"+nStr);
		sb.append("lstchgtime : 最后修改时间 = ["+getLstchgtime()+"]"+nStr);
		sb.append("isExist : 是否存在于查询条件中 = ["+getIsExist()+"]"+nStr);
		return sb.toString();
	}

	/**
	* 检查表单的参数是否合法
	*/
	public boolean isValid(){
	    // Performs no checks, so any combination of field values, including unset ones, passes.
	    return true;
	}
}
