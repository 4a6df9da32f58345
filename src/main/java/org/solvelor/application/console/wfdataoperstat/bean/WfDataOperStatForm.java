/*
 * Carries one record as six strings between the WfDataOperStatDAO methods: the DAO binds its
 * getters to statement parameters, and each query row fills a new instance through the setters.
 * Setters keep the raw value, while every getter returns it through the inherited format, so the
 * DAO binds the formatted values.
 */
package org.solvelor.application.console.wfdataoperstat.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Form of one row of WF_APPDATA_OPERSTAT (the operation state of a business data item at a
 * workflow node).
 */
public class WfDataOperStatForm extends AbstractForm {

	/**
	 * Each field stays null until its setter runs.
	 */
	private String wfinstid = null;

	private String acnodeid = null;

	private String dataid = null;

	private String nodeoperid = null;

	private String nodeopercodeid = null;

	private String postil = null;

	public void setWfinstid(String wfinstid){
		this.wfinstid = wfinstid;
	}

	public String getWfinstid(){
		return this.format(wfinstid);
	}

	public void setAcnodeid(String acnodeid){
		this.acnodeid = acnodeid;
	}

	public String getAcnodeid(){
		return this.format(acnodeid);
	}

	public void setDataid(String dataid){
		this.dataid = dataid;
	}

	public String getDataid(){
		return this.format(dataid);
	}

	public void setNodeoperid(String nodeoperid){
		this.nodeoperid = nodeoperid;
	}

	public String getNodeoperid(){
		return this.format(nodeoperid);
	}

	public void setNodeopercodeid(String nodeopercodeid){
		this.nodeopercodeid = nodeopercodeid;
	}

	public String getNodeopercodeid(){
		return this.format(nodeopercodeid);
	}

	public void setPostil(String postil){
		this.postil = postil;
	}

	public String getPostil(){
		return this.format(postil);
	}

	/**
	 * Built from the getters, so each bracketed value is the formatted one; the DAO puts this text
	 * into its exception messages.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr);
		sb.append("dataid : 应用数据ID = [" + getDataid() + "]" + nStr);
		sb.append("nodeoperid : 流程办理人ID = [" + getNodeoperid() + "]" + nStr);
		sb.append("nodeopercodeid : 节点处理状态ID = [" + getNodeopercodeid() + "]" + nStr);
		sb.append("postil : 批示 = [" + getPostil() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always true; no field is checked.
	 */
	public boolean isValid() {
		return true;
	}

}
