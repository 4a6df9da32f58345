/*
 * Form-layer view of a single backup record, built on AbstractForm. Each setter writes straight
 * through to an owned LogdbbackupBean, and each getter reads the bean back through the inherited
 * format call, so what callers read may differ from what was stored. A separate untyped list
 * carries many records at once; LogdbbackupXMLForm fills it with one form per XML ITEM.
 */
package org.solvelor.application.epb.logdbbackup.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class LogdbbackupForm extends AbstractForm{

	/**
	 * Created eagerly, so the delegating setters work on a fresh form without setbean; passing
	 * null to setbean makes every later getter or setter throw NullPointerException.
	 */
	private LogdbbackupBean bean = new LogdbbackupBean();
	/**
	 * Untyped list of records for list pages, kept apart from the bean; LogdbbackupXMLForm puts
	 * LogdbbackupForm instances in lists of this kind.
	 */
	private ArrayList al = new ArrayList();

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show through getLogdbbackupList.
	 */
	public void setLogdbbackupList(ArrayList al){
		this.al = al;
	}

	public ArrayList getLogdbbackupList(){
		return this.al;
	}

	/**
	 * Swaps the whole backing bean; later field setters and getters act on the new bean, and the
	 * old one is no longer touched.
	 */
	public void setbean(LogdbbackupBean bean){
		this.bean = bean;
	}

	public LogdbbackupBean getbean(){
		return this.bean;
	}

	
	public void setBkbeginTime(String bkbeginTime){
		bean.setBkbeginTime(bkbeginTime);
	}

	public String getBkbeginTime(){
		// Every getter returns format of the bean value rather than the raw value;
		// LogdbbackupXMLForm.altoXML writes these formatted values into XML.
		return format(bean.getBkbeginTime());
	}

	public void setBkendTime(String bkendTime){
		bean.setBkendTime(bkendTime);
	}

	public String getBkendTime(){
		return format(bean.getBkendTime());
	}

	public void setBkfilenm(String bkfilenm){
		bean.setBkfilenm(bkfilenm);
	}

	public String getBkfilenm(){
		return format(bean.getBkfilenm());
	}

	public void setBkfilepath(String bkfilepath){
		bean.setBkfilepath(bkfilepath);
	}

	public String getBkfilepath(){
		return format(bean.getBkfilepath());
	}

	public void setBktype(String bktype){
		bean.setBktype(bktype);
	}

	public String getBktype(){
		return format(bean.getBktype());
	}

	public void setOperid(String operid){
		bean.setOperid(operid);
	}

	public String getOperid(){
		return format(bean.getOperid());
	}

	public void setUsername(String username){
		bean.setUsername(username);
	}

	public String getUsername(){
		return format(bean.getUsername());
	}

	public void setExpstatus(String expstatus){
		bean.setExpstatus(expstatus);
	}

	public String getExpstatus(){
		return format(bean.getExpstatus());
	}

	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("bkbeginTime : 备份开始时间 = [" + getBkbeginTime() + "]" + nStr);
		sb.append("bkendTime : 备份结束时间 = [" + getBkendTime() + "]" + nStr);
		sb.append("bkfilenm : 备份文件名称 = [" + getBkfilenm() + "]" + nStr);
		sb.append("bkfilepath : 备份文件路径 = [" + getBkfilepath() + "]" + nStr);
		sb.append("bktype : 0: 后台, 1: 手工 = [" + getBktype() + "]" + nStr);
		sb.append("operid : 用户ID = [" + getOperid() + "]" + nStr);
		sb.append("username : 用户名称 = [" + getUsername() + "]" + nStr);
		sb.append("expstatus : 执行状态 = [" + getExpstatus() + "]" + nStr);

		return sb.toString();
	}

	/**
	 * Applies no checks and accepts any field contents, including null.
	 */
	public boolean isValid(){
		return true;
	}
}
