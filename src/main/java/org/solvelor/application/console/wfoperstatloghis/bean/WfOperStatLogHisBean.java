/*
 * Serializable holder for the eight string values of one WfOperStatLogHis record.
 * WfOperStatLogHisForm keeps one instance and forwards its own record setters and getters to it.
 */
package org.solvelor.application.console.wfoperstatloghis.bean;

import java.io.Serializable;

/**
 * <p>Module: WfOperStatLogHisBean</p>
 * <p>Description:表单JAVA BEAN类</p>
 *
 */

public class WfOperStatLogHisBean implements Serializable {

	/**
	 * A fixed serial version keeps serialized instances readable across builds as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = -993774849L;
    /**
     * All fields start null, and the accessors store and return values with no checks or
     * conversion.
     */
    private String wfinstid;
    private String acnodeid;
    private String dataid;
    private String nodeoperid;
    private String nodeopercodeid;
    private String postil;
    private String wfid;
    private String wfnodeid;

	public WfOperStatLogHisBean() { 
	}

    public void setWfinstid(String wfinstid) {
        this.wfinstid = wfinstid;
    }

    public String getWfinstid() {
        return wfinstid;
    }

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

    public void setNodeoperid(String nodeoperid) {
        this.nodeoperid = nodeoperid;
    }

    public String getNodeoperid() {
        return nodeoperid;
    }

    public void setNodeopercodeid(String nodeopercodeid) {
        this.nodeopercodeid = nodeopercodeid;
    }

    public String getNodeopercodeid() {
        return nodeopercodeid;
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

    public void setWfnodeid(String wfnodeid) {
        this.wfnodeid = wfnodeid;
    }

    public String getWfnodeid() {
        return wfnodeid;
    }
}
