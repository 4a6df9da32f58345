/*
 * Holds the fields of one operator's task on an active workflow node, all as plain strings: the
 * node and operator IDs, the notify, accept and commit times, the instruction text and the node
 * status ID. It has no logic of its own; WfActiveOperForm wraps one instance and reads and writes
 * it through these setters and getters.
 */
package org.solvelor.application.console.wfactiveoper.bean;

import java.io.Serializable;

public class WfActiveOperBean implements Serializable{

	private String acnodeid;                 //流程活动节点ID
	private String nodeoperid;               //流程办理人ID
	private String taskadvicetime;           //任务通知时间
	private String taskaccepttime;           //任务领取时间
	private String taskcommittime;           //任务提交时间
	private String postil;                   //批示
	private String nodestatId;               //节点状态ID

	/**
	 * Leaves every field null. WfActiveOperForm creates its bean this way and fills it through the
	 * setters, so getters can return null for any field that was never set.
	 */
	public WfActiveOperBean(){}
	public void setAcnodeid(String acnodeid){
		this.acnodeid = acnodeid;
	}
	public String getAcnodeid(){
		return acnodeid;
	}
	
	public void setNodeoperid(String nodeoperid){
		this.nodeoperid = nodeoperid;
	}
	public String getNodeoperid(){
		return nodeoperid;
	}
	
	public void setTaskadvicetime(String taskadvicetime){
		this.taskadvicetime = taskadvicetime;
	}
	public String getTaskadvicetime(){
		return taskadvicetime;
	}
	
	public void setTaskaccepttime(String taskaccepttime){
		this.taskaccepttime = taskaccepttime;
	}
	public String getTaskaccepttime(){
		return taskaccepttime;
	}
	
	public void setTaskcommittime(String taskcommittime){
		this.taskcommittime = taskcommittime;
	}
	public String getTaskcommittime(){
		return taskcommittime;
	}
	
	public void setPostil(String postil){
		this.postil = postil;
	}
	public String getPostil(){
		return postil;
	}
	
	public void setNodestatId(String nodestatId){
		this.nodestatId = nodestatId;
	}
	public String getNodestatId(){
		return nodestatId;
	}
	
}
