/*
 * Plain serializable holder for one postil row. It has eight string fields, each with a getter and
 * a setter and no checks, so every field is null until it is set.
 */
package org.solvelor.application.console.wfpostil.bean;

import java.io.Serializable;

public class WfPostilBean implements Serializable {

	/**
	 * Generated serivalVersionUID
	 */
	private static final long serialVersionUID = 908008818;

	/** Construction */
	public WfPostilBean() {
		super();
	}

	/** Internal data model */
	private String acnodeid; // 流程活动节点ID
	private String dataid; // 应用数据id
	private String nodeopercodeid; // 节点处理状态id
	private String nodeoperid; // 流程办理人ID
	private String postil; // 批示
	private String wfid; // 流程id
	private String wfinstid; // 流程实例化ID
	private String wfnodeid; // 流程节点ID

	// Accessor Mutator method
	public void setAcnodeid(String acnodeid) {
		this.acnodeid = acnodeid;
	}

	public String getAcnodeid() {
		return acnodeid;
	}

	public void setDataid(String dataid) {
		this.dataid = dataid;
	}

	public String getDataid() {
		return dataid;
	}

	public void setNodeopercodeid(String nodeopercodeid) {
		this.nodeopercodeid = nodeopercodeid;
	}

	public String getNodeopercodeid() {
		return nodeopercodeid;
	}

	public void setNodeoperid(String nodeoperid) {
		this.nodeoperid = nodeoperid;
	}

	public String getNodeoperid() {
		return nodeoperid;
	}

	public void setPostil(String postil) {
		this.postil = postil;
	}

	public String getPostil() {
		return postil;
	}

	public void setWfid(String wfid) {
		this.wfid = wfid;
	}

	public String getWfid() {
		return wfid;
	}

	public void setWfinstid(String wfinstid) {
		this.wfinstid = wfinstid;
	}

	public String getWfinstid() {
		return wfinstid;
	}

	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}

	public String getWfnodeid() {
		return wfnodeid;
	}

}
