/*
 * Serializable holder for one node-log row: ten String fields, each with a plain getter and setter
 * that store and return the value unchanged. It does no validation or conversion, so null and any
 * text are accepted. WfNodeLogForm wraps one instance and forwards its matching setters here.
 */
package org.solvelor.application.console.wfnodelog.bean;

import java.io.Serializable;

public class WfNodeLogBean implements Serializable {

	private String acnodeid; //流程活动节点ID
	private String wfinstid; //流程实例化ID
	private String wfnodeid; //节点ID
	private String upnodeid; //上一节点ID
	private String upnodeacid; //上一节点活动节点ID
	/**
	 * The three task times and the consume value below are kept as raw strings. They are never
	 * parsed, so their format is whatever the caller supplies.
	 */
	private String taskadvicetime; //任务通知时间
	private String taskaccepttime; //任务领取时间
	private String taskcommittime; //任务提交时间
	private String consume; //耗时
	private String chgdatapri; //数据修改标记

	/**
	 * Every setter stores the reference exactly as passed, including null, and the matching getter
	 * returns it untouched.
	 */
	public void setAcnodeid(String str) { this.acnodeid = str; }
	public String getAcnodeid() { return acnodeid; }

	public void setWfinstid(String str) { this.wfinstid = str; }
	public String getWfinstid() { return wfinstid; }

	public void setWfnodeid(String str) { this.wfnodeid = str; }
	public String getWfnodeid() { return wfnodeid; }

	public void setUpnodeid(String str) { this.upnodeid = str; }
	public String getUpnodeid() { return upnodeid; }

	public void setUpnodeacid(String str) { this.upnodeacid = str; }
	public String getUpnodeacid() { return upnodeacid; }

	public void setTaskadvicetime(String str) { this.taskadvicetime = str; }
	public String getTaskadvicetime() { return taskadvicetime; }

	public void setTaskaccepttime(String str) { this.taskaccepttime = str; }
	public String getTaskaccepttime() { return taskaccepttime; }

	public void setTaskcommittime(String str) { this.taskcommittime = str; }
	public String getTaskcommittime() { return taskcommittime; }

	public void setConsume(String str) { this.consume = str; }
	public String getConsume() { return consume; }

	public void setChgdatapri(String str) { this.chgdatapri = str; }
	public String getChgdatapri() { return chgdatapri; }
}
