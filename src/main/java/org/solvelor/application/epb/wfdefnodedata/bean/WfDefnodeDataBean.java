/*
 * Serializable holder for one node data row: five string fields with plain getters and setters,
 * and no checks or conversions.
 */
package org.solvelor.application.epb.wfdefnodedata.bean;

import java.io.Serializable;

public class WfDefnodeDataBean implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 416511404L;


	private String colid;
	/**
	 * The mark and visibility fields are held as raw strings; nothing here restricts which values
	 * they may take.
	 */
	private String notnullmark;
	private String visible;
	private String wfnodeid;
	private String writemark;
	

	public void setColid(String colid) {
		this.colid = colid;
	}

	public String getColid() {
		return colid;
	} 

	public void setNotnullmark(String notnullmark) {
		this.notnullmark = notnullmark;
	}

	public String getNotnullmark() {
		return notnullmark;
	} 

	public void setVisible(String visible) {
		this.visible = visible;
	}

	public String getVisible() {
		return visible;
	} 

	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}

	public String getWfnodeid() {
		return wfnodeid;
	} 

	public void setWritemark(String writemark) {
		this.writemark = writemark;
	}

	public String getWritemark() {
		return writemark;
	} 
}
