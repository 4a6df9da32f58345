/*
 * Holds one node jump record as six string fields, each with a setter and getter that store and
 * return the value as given, so null stays null. It implements Serializable but declares no
 * serialVersionUID, so the runtime derives one from the class shape.
 */
package org.solvelor.application.console.wfdefnodedump.bean;

/**
 * 流程定义节点跳转方向实体对象，在操作数据库时封装流程定义节点跳转方向实体对象。
 * 
 */
public class WfDefNodeDumpBean implements java.io.Serializable {

	/**
	 * Node ID for this record; the form's toString labels it as the node ID, paired with
	 * dumpnodeid as the node jumped to.
	 */
	private java.lang.String wfnodeid;

	private java.lang.String dumpnodeid;

	private java.lang.String dumpway;

	private java.lang.String expiatemethod;

	private java.lang.String nodeoperstatId;

	private java.lang.String chgdatapri;

	public void setWfnodeid(java.lang.String wfnodeid){
		this.wfnodeid= wfnodeid;
	}
	public java.lang.String getWfnodeid(){
		return wfnodeid;
	}
	public void setDumpnodeid(java.lang.String dumpnodeid){
		this.dumpnodeid= dumpnodeid;
	}
	public java.lang.String getDumpnodeid(){
		return dumpnodeid;
	}
	public void setDumpway(java.lang.String dumpway){
		this.dumpway= dumpway;
	}
	public java.lang.String getDumpway(){
		return dumpway;
	}
	public void setExpiatemethod(java.lang.String expiatemethod){
		this.expiatemethod= expiatemethod;
	}
	public java.lang.String getExpiatemethod(){
		return expiatemethod;
	}
	public void setNodeoperstatId(java.lang.String nodeoperstatId){
		this.nodeoperstatId= nodeoperstatId;
	}
	public java.lang.String getNodeoperstatId(){
		return nodeoperstatId;
	}
	public void setChgdatapri(java.lang.String chgdatapri){
		this.chgdatapri= chgdatapri;
	}
	public java.lang.String getChgdatapri(){
		return chgdatapri;
	}

}
