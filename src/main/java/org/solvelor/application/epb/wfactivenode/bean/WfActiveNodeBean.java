package org.solvelor.application.epb.wfactivenode.bean;

import java.io.Serializable;

/** 
 * 类释义：流程活动节点记录表
 */
@SuppressWarnings("serial")
public class WfActiveNodeBean implements Serializable{ 
	/**
	 * 序列化版本ID
	 */
	private static final long serialVersionUID = 418128461L;

	/**
	 * 流程活动节点ID（acnodeid）
	 */
	private String acnodeid;

	/**
	 * 数据修改标记（chgdatapri）
	 */
	private String chgdatapri;

	/**
	 * 节点状态ID（nodestat_id）
	 */
	private String nodestatId;

	/**
	 * 任务领取时间（taskaccepttime）
	 */
	private String taskaccepttime;

	/**
	 * 任务通知时间（taskadvicetime）
	 */
	private String taskadvicetime;

	/**
	 * 任务提交时间（taskcommittime）
	 */
	private String taskcommittime;

	/**
	 * 上一节点活动节点ID（upnodeacid）
	 */
	private String upnodeacid;

	/**
	 * 上一节点ID（upnodeid）
	 */
	private String upnodeid;

	/**
	 * 流程实例化ID（wfinstid）
	 */
	private String wfinstid;

	/**
	 * 节点ID（wfnodeid）
	 */
	private String wfnodeid;

	/**
	 * public setter for Acnodeid
	 */
	public void setAcnodeid(String acnodeid) {
		// No check is made here: null or empty ids are stored as given, and WfActiveNodeForm reads
		// them back through its own format() call.
		this.acnodeid = acnodeid;			
	}

	/**
	 * public getter for Acnodeid
	 */
	public String getAcnodeid() {
		// Returns the raw stored value, which is null until set. Formatting happens only in
		// WfActiveNodeForm.
		return this.acnodeid;
	}

	/**
	 * public setter for Chgdatapri
	 */
	public void setChgdatapri(String chgdatapri) {
		// Held as a free string; this bean enforces no set of allowed values.
		this.chgdatapri = chgdatapri;			
	}

	/**
	 * public getter for Chgdatapri
	 */
	public String getChgdatapri() {
		return this.chgdatapri;
	}

	/**
	 * public setter for NodestatId
	 */
	public void setNodestatId(String nodestatId) {
		this.nodestatId = nodestatId;			
	}

	/**
	 * public getter for NodestatId
	 */
	public String getNodestatId() {
		return this.nodestatId;
	}

	/**
	 * public setter for Taskaccepttime
	 */
	public void setTaskaccepttime(String taskaccepttime) {
		// The accept, advice and commit times are kept as plain text with no parsing or format
		// check, so any order among the three times is left to callers.
		this.taskaccepttime = taskaccepttime;			
	}

	/**
	 * public getter for Taskaccepttime
	 */
	public String getTaskaccepttime() {
		return this.taskaccepttime;
	}

	/**
	 * public setter for Taskadvicetime
	 */
	public void setTaskadvicetime(String taskadvicetime) {
		this.taskadvicetime = taskadvicetime;			
	}

	/**
	 * public getter for Taskadvicetime
	 */
	public String getTaskadvicetime() {
		return this.taskadvicetime;
	}

	/**
	 * public setter for Taskcommittime
	 */
	public void setTaskcommittime(String taskcommittime) {
		this.taskcommittime = taskcommittime;			
	}

	/**
	 * public getter for Taskcommittime
	 */
	public String getTaskcommittime() {
		return this.taskcommittime;
	}

	/**
	 * public setter for Upnodeacid
	 */
	public void setUpnodeacid(String upnodeacid) {
		this.upnodeacid = upnodeacid;			
	}

	/**
	 * public getter for Upnodeacid
	 */
	public String getUpnodeacid() {
		return this.upnodeacid;
	}

	/**
	 * public setter for Upnodeid
	 */
	public void setUpnodeid(String upnodeid) {
		this.upnodeid = upnodeid;			
	}

	/**
	 * public getter for Upnodeid
	 */
	public String getUpnodeid() {
		return this.upnodeid;
	}

	/**
	 * public setter for Wfinstid
	 */
	public void setWfinstid(String wfinstid) {
		this.wfinstid = wfinstid;			
	}

	/**
	 * public getter for Wfinstid
	 */
	public String getWfinstid() {
		return this.wfinstid;
	}

	/**
	 * public setter for Wfnodeid
	 */
	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;			
	}

	/**
	 * public getter for Wfnodeid
	 */
	public String getWfnodeid() {
		return this.wfnodeid;
	}


}
