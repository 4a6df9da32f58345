/*
 * Holds one row of a workflow node's person-range filter setting as five plain string fields with
 * matching getters and setters. It keeps no logic or checks of its own, so every field starts as
 * null and takes whatever value is set.
 */
package org.solvelor.application.epb.wfdefnodeoper1.bean;

import java.io.Serializable;

/**
 * <p>File: WfDefNodeOper1Bean.java</p>
 * <p>Description: 流程节点人员范围过滤器设置Bean类。</p>
 *
 */


public class WfDefNodeOper1Bean implements Serializable {

	public WfDefNodeOper1Bean() {
	}
	/**
	 * Fixed serial version so that serialized copies stay compatible with this class while its
	 * field layout is unchanged.
	 */
	private static final long serialVersionUID = -1124487418L;
	private String dataid;
	private String filterstr;
	private String nodeoperclassid;
	private String operclasstype;
	private String wfnodeid;


	public void setDataid(String dataid) {
		this.dataid = dataid;
	}

	public String getDataid() {
		return this.dataid;
	}

	public void setFilterstr(String filterstr) {
		this.filterstr = filterstr;
	}

	public String getFilterstr() {
		return this.filterstr;
	}

	public void setNodeoperclassid(String nodeoperclassid) {
		this.nodeoperclassid = nodeoperclassid;
	}

	public String getNodeoperclassid() {
		return this.nodeoperclassid;
	}

	public void setOperclasstype(String operclasstype) {
		this.operclasstype = operclasstype;
	}

	public String getOperclasstype() {
		return this.operclasstype;
	}

	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}

	public String getWfnodeid() {
		return this.wfnodeid;
	}

}
