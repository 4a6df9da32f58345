/*
 * Serializable data holder for one log record: thirteen String fields, each with a plain getter
 * and setter and no other logic. Values are stored exactly as given, so null, empty or unformatted
 * strings pass through unchanged.
 */
package org.solvelor.application.epb.logaso.bean;

import java.io.Serializable;

/**
 * <p>LOG_ASO : 日志表</p>
 */
@SuppressWarnings("serial")
public class LogAsoBean implements Serializable {

    /**
     * Fixing this number means a serialized bean can only be read back by a class that declares
     * the same value; change it and stored or transmitted instances will fail to deserialize.
     */
    private static final long serialVersionUID = 1658178078L;

	// Fields    

     /** 动作名称 */
	private String actionName;

	/** 数据名称 */
	private String dataName;

	/** 数据类型名称 */
	private String dataTypeName;

	/** 访问者IP地址 */
	private String ipaddress;

	/** 日志代码 */
	private String logCode;

	/** 日志种类代码 */
	private String logKindCode;

	/** 日志级别 */
	private String logLevel;

	/** 记录事件 */
	private String logTime;

	/** 日志ID */
	private String logid;

	/** 内容 */
	private String msg;

	/** 用户ID */
	private String operid;

	/** SESSIONID */
	private String sessionid;

	/** 用户名称 */
	private String username;

    
    /**
     * None of the setters check or trim their input, and a later call simply overwrites the
     * earlier value.
     */
    public void setActionName(String actionName) {
		this.actionName = actionName;	
	}
	
	public String getActionName() {
		return this.actionName;		
	}
	public void setDataName(String dataName) {
		this.dataName = dataName;	
	}
	
	public String getDataName() {
		return this.dataName;		
	}
	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;	
	}
	
	public String getDataTypeName() {
		return this.dataTypeName;		
	}
	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;	
	}
	
	public String getIpaddress() {
		return this.ipaddress;		
	}
	public void setLogCode(String logCode) {
		this.logCode = logCode;	
	}
	
	public String getLogCode() {
		return this.logCode;		
	}
	public void setLogKindCode(String logKindCode) {
		this.logKindCode = logKindCode;	
	}
	
	public String getLogKindCode() {
		return this.logKindCode;		
	}
	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;	
	}
	
	public String getLogLevel() {
		return this.logLevel;		
	}
	/**
	 * The time is kept as a free String, so no date format is enforced here; whoever fills it
	 * decides the layout.
	 */
	public void setLogTime(String logTime) {
		this.logTime = logTime;	
	}
	
	public String getLogTime() {
		return this.logTime;		
	}
	/**
	 * No uniqueness or non-null rule is kept for the id; two beans may carry the same value.
	 */
	public void setLogid(String logid) {
		this.logid = logid;	
	}
	
	public String getLogid() {
		return this.logid;		
	}
	public void setMsg(String msg) {
		this.msg = msg;	
	}
	
	public String getMsg() {
		return this.msg;		
	}
	public void setOperid(String operid) {
		this.operid = operid;	
	}
	
	public String getOperid() {
		return this.operid;		
	}
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;	
	}
	
	public String getSessionid() {
		return this.sessionid;		
	}
	public void setUsername(String username) {
		this.username = username;	
	}
	
	public String getUsername() {
		return this.username;		
	}
}
