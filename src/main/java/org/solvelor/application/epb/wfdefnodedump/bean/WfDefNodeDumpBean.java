/*
 * Holds one jump definition for a workflow node as six string fields: the node, the target node,
 * the direction code, the compensation method name, a node processing status ID and a data-change
 * flag. Each setter stores its argument unchanged and each getter returns it, with no checks, so
 * null and empty values pass through. Instances can be serialized whole.
 */
package org.solvelor.application.epb.wfdefnodedump.bean;

import java.io.Serializable;

//补偿节点
public class WfDefNodeDumpBean implements Serializable {
	/**
	 * Fixed version ID keeps serialized instances readable as long as the field layout stays
	 * compatible; change it only when that layout breaks.
	 */
	private static final long serialVersionUID = 459808319L;
	
  //数据修改标记
  private String chgdatapri;
  //跳转节点ID
  private String dumpnodeid;
  //跳转方向代码
  private String dumpway;
  //跳转业务补偿方法名称
  private String expiatemethod;
  //节点处理状态ID
  private String nodeoperstatId;
  //节点ID
  private String wfnodeid;

  /**
   * 数据修改标记
   */
	public void setChgdatapri(String chgdatapri) {
	  this.chgdatapri = chgdatapri;
	}

  /**
   * 数据修改标记
   */
	public String getChgdatapri() {
	  return chgdatapri;
	}

  /**
   * 跳转节点ID
   */
	public void setDumpnodeid(String dumpnodeid) {
	  this.dumpnodeid = dumpnodeid;
	}

  /**
   * 跳转节点ID
   */
	public String getDumpnodeid() {
	  return dumpnodeid;
	}

  /**
   * 跳转方向代码
   */
	public void setDumpway(String dumpway) {
	  this.dumpway = dumpway;
	}

  /**
   * 跳转方向代码
   */
	public String getDumpway() {
	  return dumpway;
	}

  /**
   * 跳转业务补偿方法名称
   */
	public void setExpiatemethod(String expiatemethod) {
	  this.expiatemethod = expiatemethod;
	}

  /**
   * 跳转业务补偿方法名称
   */
	public String getExpiatemethod() {
	  return expiatemethod;
	}

  /**
   * 节点处理状态ID
   */
	public void setNodeoperstatId(String nodeoperstatId) {
	  this.nodeoperstatId = nodeoperstatId;
	}

  /**
   * 节点处理状态ID
   */
	public String getNodeoperstatId() {
	  return nodeoperstatId;
	}

  /**
   * 节点ID
   */
	public void setWfnodeid(String wfnodeid) {
	  this.wfnodeid = wfnodeid;
	}

  /**
   * 节点ID
   */
	public String getWfnodeid() {
	  return wfnodeid;
	}
	
}
