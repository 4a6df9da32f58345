package org.solvelor.application.epb.wfnodelog.bean;

import java.io.Serializable;

/**
 * WfNodeLog JavaBean 类
 */
public class WfNodeLogBean implements Serializable {
	/**
	 * Fixed serialization ID. Changing it stops instances serialized with the current value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1210466074;

    /**
	 * 流程活动节点ID
	 */
	private String acnodeid;
	/**
	 * 数据修改标记
	 */
	private String chgdatapri;
	/**
	 * 耗时
	 */
	private String consume;
	/**
	 * 任务领取时间
	 */
	private String taskaccepttime;
	/**
	 * 任务通知时间
	 */
	private String taskadvicetime;
	/**
	 * 任务提交时间
	 */
	private String taskcommittime;
	/**
	 * 上一节点活动节点ID
	 */
	private String upnodeacid;
	/**
	 * 上一节点ID
	 */
	private String upnodeid;
	/**
	 * 流程实例化ID
	 */
	private String wfinstid;
	/**
	 * 节点ID
	 */
	private String wfnodeid;

	/**
	 * 空构造方法
	 */
	public WfNodeLogBean() {

	}
	
	/**
	 * 流程活动节点ID的set方法
	 * 
	 * @param acnodeid
	 */
	public void setAcnodeid( String acnodeid ) {
		// All fields are plain Strings, the times and consume included. Setters store the value as
		// given, null too, with no parsing or checks.
		this.acnodeid = acnodeid;
	}
	/**
	 * 流程活动节点ID的get方法
	 * 
	 * @return
	 */
	public String getAcnodeid() {
		// Returns the stored value unchanged, possibly null. WfNodeLogForm's getters pass it
		// through format() first.
		return acnodeid;
	}
	/**
	 * 数据修改标记的set方法
	 * 
	 * @param chgdatapri
	 */
	public void setChgdatapri( String chgdatapri ) {
		this.chgdatapri = chgdatapri;
	}
	/**
	 * 数据修改标记的get方法
	 * 
	 * @return
	 */
	public String getChgdatapri() {
		return chgdatapri;
	}
	/**
	 * 耗时的set方法
	 * 
	 * @param consume
	 */
	public void setConsume( String consume ) {
		this.consume = consume;
	}
	/**
	 * 耗时的get方法
	 * 
	 * @return
	 */
	public String getConsume() {
		return consume;
	}
	/**
	 * 任务领取时间的set方法
	 * 
	 * @param taskaccepttime
	 */
	public void setTaskaccepttime( String taskaccepttime ) {
		this.taskaccepttime = taskaccepttime;
	}
	/**
	 * 任务领取时间的get方法
	 * 
	 * @return
	 */
	public String getTaskaccepttime() {
		return taskaccepttime;
	}
	/**
	 * 任务通知时间的set方法
	 * 
	 * @param taskadvicetime
	 */
	public void setTaskadvicetime( String taskadvicetime ) {
		this.taskadvicetime = taskadvicetime;
	}
	/**
	 * 任务通知时间的get方法
	 * 
	 * @return
	 */
	public String getTaskadvicetime() {
		return taskadvicetime;
	}
	/**
	 * 任务提交时间的set方法
	 * 
	 * @param taskcommittime
	 */
	public void setTaskcommittime( String taskcommittime ) {
		this.taskcommittime = taskcommittime;
	}
	/**
	 * 任务提交时间的get方法
	 * 
	 * @return
	 */
	public String getTaskcommittime() {
		return taskcommittime;
	}
	/**
	 * 上一节点活动节点ID的set方法
	 * 
	 * @param upnodeacid
	 */
	public void setUpnodeacid( String upnodeacid ) {
		// upnodeacid and upnodeid point at the preceding node. Nothing here checks that they match
		// any other entry.
		this.upnodeacid = upnodeacid;
	}
	/**
	 * 上一节点活动节点ID的get方法
	 * 
	 * @return
	 */
	public String getUpnodeacid() {
		return upnodeacid;
	}
	/**
	 * 上一节点ID的set方法
	 * 
	 * @param upnodeid
	 */
	public void setUpnodeid( String upnodeid ) {
		this.upnodeid = upnodeid;
	}
	/**
	 * 上一节点ID的get方法
	 * 
	 * @return
	 */
	public String getUpnodeid() {
		return upnodeid;
	}
	/**
	 * 流程实例化ID的set方法
	 * 
	 * @param wfinstid
	 */
	public void setWfinstid( String wfinstid ) {
		this.wfinstid = wfinstid;
	}
	/**
	 * 流程实例化ID的get方法
	 * 
	 * @return
	 */
	public String getWfinstid() {
		return wfinstid;
	}
	/**
	 * 节点ID的set方法
	 * 
	 * @param wfnodeid
	 */
	public void setWfnodeid( String wfnodeid ) {
		this.wfnodeid = wfnodeid;
	}
	/**
	 * 节点ID的get方法
	 * 
	 * @return
	 */
	public String getWfnodeid() {
		return wfnodeid;
	}
}
