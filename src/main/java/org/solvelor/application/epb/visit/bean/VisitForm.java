/*
 * Carries one visit record between pages and the DAO. Setters write straight into a VisitBean,
 * while getters read it back through the inherited format method, so getbean exposes the raw
 * values and the getters the formatted ones. A separate UserBean holds only the user name, and an
 * ArrayList holds query results that are set and read as a whole. toString lists every field
 * through the getters, and isValid accepts any content.
 */
package org.solvelor.application.epb.visit.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class VisitForm extends AbstractForm {
	/***********************************************************************
	 * VisitForm.java
	 * 历史记录查询
	 *********************************************************************** 
	 */
	
	/**
	 * 定义一个VisitBean的实例
	 */
	private VisitBean bean = new VisitBean();
	
	
	/**
	 * Kept apart from the VisitBean, so replacing the bean through setbean leaves the user name
	 * untouched.
	 */
	private UserBean userBean = new UserBean();
	
	/**
	 * 定义一个ArrayList的实例
	 */
	private ArrayList al = new ArrayList();

	/**
	 * 设置历史检索信息的List
	 * @param al
	 */
	public void setVisitList(ArrayList al){
		// Stores the given list itself with no copy, so later changes by the caller show through
		// getVisitList.
		this.al=al;
	}
	
	/**
	 * 取得历史检索信息的List
	 * @return al
	 */
	public ArrayList getVisitList(){
		return this.al;
	}
	
	/**
	 * 设置VisitBean
	 * @param bean
	 */
	public void setbean(VisitBean bean) {
		// Every delegating accessor below dereferences this bean, so it must not be null; after
		// the call, values set earlier on the old bean are no longer visible here.
		this.bean = bean;
	}

	/**
	 * 取得VisitBean
	 * @return bean
	 */
	public VisitBean getbean() {		
		return this.bean;
	}
	
	/******************************以下是已访问历史记录字段**********************************/
	
	/**
	 * 设置内部唯一ID
	 * @param SessionId
	 */
	public void setSessionId(String SessionId){
		// Setters store the value as given, with no formatting; format is applied only on the way
		// out.
		bean.setSessionId(SessionId);
	}
	
	/**
	 * 取得内部唯一ID的值
	 * @return 内部唯一ID
	 */
	public String getSessionId(){
		// Goes through format, unlike getbean().getSessionId(), which returns the stored value
		// unchanged; the same holds for every getter below.
		return format(bean.getSessionId());
	}
	
	/**
	 * 设置浏览器信息
	 * @param broswerinfo
	 */
	public void setBroswerinfo(String broswerinfo){
		bean.setBroswerinfo(broswerinfo);
	}
	
	/**
	 * 取得浏览器信息的值
	 * @return 浏览器信息
	 */
	public String getBroswerinfo(){
		return format(bean.getBroswerinfo());
	}
	
	/**
	 * 设置ip地址
	 * @param ipaddress
	 */
	public void setIpaddress(String ipaddress){
		bean.setIpaddress(ipaddress);
	}
	
	/**
	 * 取得ip地址的值
	 * @return ip地址
	 */
	public String getIpaddress(){
		return format(bean.getIpaddress());
	}
	
	/**
	 * 设置登陆时间
	 * @param logontime
	 */
	public void setLogontime(String logontime){
		bean.setLogontime(logontime);
	}
	
	/**
	 * 取得登陆时间的值
	 * @return 登陆时间
	 */
	public String getLogontime(){
		return format(bean.getLogontime());
	}
	
	/**
	 * 设置登出时间
	 * @param logouttime
	 */
	public void setLogouttime(String logouttime){
		bean.setLogouttime(logouttime);
	}
	
	/**
	 * 取得登出时间的值
	 * @return 登出时间
	 */
	public String getLogouttime(){
		return format(bean.getLogouttime());
	}
	
	/**
	 * 设置成功登陆用户ID
	 * @param operid
	 */
	public void setOperid(String operid){
		bean.setOperid(operid);
	}
	
	/**
	 * 取得成功登陆用户ID的值
	 * @return 成功登陆用户ID
	 */
	public String getOperid(){
		return format(bean.getOperid());
	}
	
	/**
	 * 设置登陆用户名
	 * @param opername
	 */
	public void setOpername(String opername){
		bean.setOpername(opername);
	}
	
	/**
	 * 取得登陆用户名的值
	 * @return 登陆用户名
	 */
	public String getOpername(){
		return format(bean.getOpername());
	}
	
	/**
	 * 设置操作状态
	 * @param operstat
	 */
	public void setOperstat(String operstat){
		bean.setOperstat(operstat);
	}
	
	/**
	 * 取得操作状态的值
	 * @return 操作状态
	 */
	public String getOperstat(){
		return format(bean.getOperstat());
	}
	
	/**
	 * 设置操作系统
	 * @param osname
	 */
	public void setOsname(String osname){
		bean.setOsname(osname);
	}
	
	/**
	 * 取得操作系统的值
	 * @return 操作系统
	 */
	public String getOsname(){
		return format(bean.getOsname());
	}
	
	/**
	 * 设置操作用户名称
	 * @param osuser
	 */
	public void setOsuser(String osuser){
		bean.setOsuser(osuser);
	}
	
	/**
	 * 取得操作用户名称的值
	 * @return 操作用户名称
	 */
	public String getOsuser(){
		return format(bean.getOsuser());
	}
	
	/**
	 * 设置记录ID
	 * @param rcdid
	 */
	public void setRcdid(String rcdid){
		bean.setRcdid(rcdid);
	}
	
	/**
	 * 取得记录ID的值
	 * @return 记录ID
	 */
	public String getRcdid(){
		return format(bean.getRcdid());
	}
	
	public void setUserName(String userName){
		// The user name lives in the UserBean, so it is not part of the VisitBean returned by
		// getbean.
		userBean.setUserName(userName);
	}
	
	public String getUserName(){
		return format(userBean.getUserName());
	}
	
	/**
	 * 重新定义toString()方法,覆盖父类方法
	 * 返回本Form对象的所有实例变量的名字和取值名
	 */
	@Override
	public String toString() {
		// Values come from the getters, so they appear after format, one field per line in bean
		// field order with the user name last.
		StringBuffer sb = new StringBuffer();
		// 此处，可以手动在自己的子类中设置换行，或是直接引用父类方法
		String nStr = "\n";
		sb.append("SessionId : SessionId = [" + this.getSessionId() + "]" + nStr);
		sb.append("broswerinfo : 浏览器信息 = [" + this.getBroswerinfo() + "]" + nStr);
		sb.append("ipaddress : ip地址 = [" + this.getIpaddress() + "]" + nStr);
		sb.append("logontime : 登陆时间 = [" + this.getLogontime() + "]" + nStr);
		sb.append("logouttime : 登出时间 = [" + this.getLogouttime() + "]" + nStr);
		sb.append("operid : 成功登陆用户ID = [" + this.getOperid() + "]" + nStr);
		sb.append("opername : 登陆用户名 = [" + this.getOpername() + "]" + nStr);
		sb.append("operstat : 操作状态 = [" + this.getOperstat() + "]" + nStr);
		sb.append("osname : 操作系统 = [" + this.getOsname() + "]" + nStr);
		sb.append("osuser : 操作用户名称 = [" + this.getOsuser() + "]" + nStr);
		sb.append("rcdid : 记录ID = [" + this.getRcdid() + "]" + nStr);
		sb.append("userName : 登陆帐户名 = [" + this.getUserName() + "]" + nStr);
		return sb.toString();
	}
	
	/**
	 * 判断Form类数据合法性方法，无验证内容
	 */
	public boolean isValid() {
		// Always true, so no form content is ever rejected at this step.
		return true;
	}
	/******************************以上是已访问历史记录字段**********************************/
}
