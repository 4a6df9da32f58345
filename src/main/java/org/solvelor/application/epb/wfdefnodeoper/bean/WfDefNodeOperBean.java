/*
 * Holds one operator-scope row of a workflow node as five string properties. The accessors only
 * store and return values with no checks, so null or empty strings pass through unchanged.
 */
package org.solvelor.application.epb.wfdefnodeoper.bean;

import java.io.Serializable;

public class WfDefNodeOperBean implements Serializable
{ 
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across builds for as long as
	 * the field set stays compatible.
	 */
	private static final long serialVersionUID = -1429294773L;
    // ================= 私有属性 =================
	private String dataid;//数据ID
	private String filterstr;//过滤器
	private String nodeoperclassid;//节点人员范围ID
	private String operclasstype;//人员范围类型
	private String wfnodeid;//节点ID
		
	public void setDataid(String dataid){
		this.dataid = dataid;
	}
	public String getDataid(){
		return dataid;
	}
	public void setFilterstr(String filterstr){
		this.filterstr = filterstr;
	}
	public String getFilterstr(){
		return filterstr;
	}
	public void setNodeoperclassid(String nodeoperclassid){
		this.nodeoperclassid = nodeoperclassid;
	}
	public String getNodeoperclassid(){
		return nodeoperclassid;
	}
	public void setOperclasstype(String operclasstype){
		this.operclasstype = operclasstype;
	}
	public String getOperclasstype(){
		return operclasstype;
	}
	public void setWfnodeid(String wfnodeid){
		this.wfnodeid = wfnodeid;
	}
	public String getWfnodeid(){
		return wfnodeid;
	}
}
