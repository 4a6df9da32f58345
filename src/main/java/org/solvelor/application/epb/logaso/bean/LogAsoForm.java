/*
 * Form object that wraps one LogAsoBean and a list of log entries. Each field setter writes
 * straight through to the wrapped bean. Each field getter reads the bean and returns the value
 * after passing it through the inherited format method. Because of that, the form's getters can
 * differ from reading getbean() directly. Replacing the bean with setbean changes what every
 * delegating accessor sees from then on.
 */
package org.solvelor.application.epb.logaso.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>LOG_ASO : 日志表</p>
 */
public class LogAsoForm extends AbstractForm {

    /**
     * The bean is created up front so the delegating setters and getters work on a fresh form
     * without any setbean call.
     */
    private LogAsoBean bean = new LogAsoBean();
    
    /**
     * Untyped list; nothing here limits what kind of elements it may hold.
     */
    private ArrayList  al = new ArrayList();
    /**
     * Keeps the passed list object itself, so later changes to that list by the caller show
     * through getLogAsoList.
     */
    public void setLogAsoList(ArrayList al){
    	this.al = al;
    }
    public ArrayList getLogAsoList(){
    	return al ;
    }
    
    /**
     * Passing null here makes every later field getter and setter throw NullPointerException,
     * since each dereferences bean.
     */
    public void setbean(LogAsoBean bean){
    	this.bean = bean;
    }
    public LogAsoBean getbean(){
    	return this.bean;
    }
    
    public void setActionName(String actionName){
    	bean.setActionName(actionName);
    }
    
    public String getActionName(){
    	// Reads the raw bean value and returns the result of format(), so callers see the
    	// formatted form rather than what was stored.
    	return format(bean.getActionName());
    }
    public void setDataName(String dataName){
    	bean.setDataName(dataName);
    }
    
    public String getDataName(){
    	return format(bean.getDataName());
    }
    public void setDataTypeName(String dataTypeName){
    	bean.setDataTypeName(dataTypeName);
    }
    
    public String getDataTypeName(){
    	return format(bean.getDataTypeName());
    }
    public void setIpaddress(String ipaddress){
    	bean.setIpaddress(ipaddress);
    }
    
    public String getIpaddress(){
    	return format(bean.getIpaddress());
    }
    public void setLogCode(String logCode){
    	bean.setLogCode(logCode);
    }
    
    public String getLogCode(){
    	return format(bean.getLogCode());
    }
    public void setLogKindCode(String logKindCode){
    	bean.setLogKindCode(logKindCode);
    }
    
    public String getLogKindCode(){
    	return format(bean.getLogKindCode());
    }
    public void setLogLevel(String logLevel){
    	bean.setLogLevel(logLevel);
    }
    
    public String getLogLevel(){
    	return format(bean.getLogLevel());
    }
    public void setLogTime(String logTime){
    	bean.setLogTime(logTime);
    }
    
    public String getLogTime(){
    	return format(bean.getLogTime());
    }
    public void setLogid(String logid){
    	bean.setLogid(logid);
    }
    
    public String getLogid(){
    	return format(bean.getLogid());
    }
    public void setMsg(String msg){
    	bean.setMsg(msg);
    }
    
    public String getMsg(){
    	return format(bean.getMsg());
    }
    public void setOperid(String operid){
    	bean.setOperid(operid);
    }
    
    public String getOperid(){
    	return format(bean.getOperid());
    }
    public void setSessionid(String sessionid){
    	bean.setSessionid(sessionid);
    }
    
    public String getSessionid(){
    	return format(bean.getSessionid());
    }
    public void setUsername(String username){
    	bean.setUsername(username);
    }
    
    public String getUsername(){
    	return format(bean.getUsername());
    }
    /**
     * Builds one line per field as name, label, value in square brackets and a newline, thirteen
     * lines in all. Values come from the getters, so each one shows after format().
     */
    public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("actionName : 动作名称 = [" + getActionName()+ "]" + nStr);
		sb.append("dataName : 数据名称 = [" + getDataName()+ "]" + nStr);
		sb.append("dataTypeName : 数据类型名称 = [" + getDataTypeName()+ "]" + nStr);
		sb.append("ipaddress : 访问者IP地址 = [" + getIpaddress()+ "]" + nStr);
		sb.append("logCode : 日志代码 = [" + getLogCode()+ "]" + nStr);
		sb.append("logKindCode : 日志种类代码 = [" + getLogKindCode()+ "]" + nStr);
		sb.append("logLevel : 日志级别 = [" + getLogLevel()+ "]" + nStr);
		sb.append("logTime : 记录事件 = [" + getLogTime()+ "]" + nStr);
		sb.append("logid : 日志ID = [" + getLogid()+ "]" + nStr);
		sb.append("msg : 内容 = [" + getMsg()+ "]" + nStr);
		sb.append("operid : 用户ID = [" + getOperid()+ "]" + nStr);
		sb.append("sessionid : SESSIONID = [" + getSessionid()+ "]" + nStr);
		sb.append("username : 用户名称 = [" + getUsername()+ "]" + nStr);
		return sb.toString();
	}
    
    /**
     * Always returns true; no field is checked, so any state of the form, including all fields
     * null, counts as valid.
     */
    public boolean isValid(){
    	return true;
    }
}
