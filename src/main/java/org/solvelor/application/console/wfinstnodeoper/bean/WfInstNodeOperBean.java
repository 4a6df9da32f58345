/*
 * Serializable holder for one node operator row's three string ids: operator, workflow node and
 * workflow instance. WfInstNodeOperForm stores these ids here and reads them back.
 */
package org.solvelor.application.console.wfinstnodeoper.bean;

import java.io.Serializable;

public class WfInstNodeOperBean implements Serializable {
	private String nodeoperid;
	private String wfnodeid;
	private String wfinstid;

	public void setNodeoperid(String nodeoperid) {
		this.nodeoperid = nodeoperid;
	}

	public String getNodeoperid() {
		return nodeoperid;
	}

	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}

	public String getWfnodeid() {
		return wfnodeid;
	}

	public void setWfinstid(String wfinstid) {
		this.wfinstid = wfinstid;
	}

	public String getWfinstid() {
		return wfinstid;
	}
}
