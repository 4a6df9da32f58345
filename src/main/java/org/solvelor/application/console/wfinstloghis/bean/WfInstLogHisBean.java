/*
 * Holds seven String values for one wfinstid record, each behind a plain setter and getter with no
 * checks, defaults or conversion, so begintime, endtime and expendcnt stay as whatever text
 * callers store.
 */
package org.solvelor.application.console.wfinstloghis.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape, and any field change alters it.
 */
public class WfInstLogHisBean implements Serializable {
	private String wfinstid;
	private String wfid;
	private String initoperid;
	private String begintime;
	private String endtime;
	private String expendcnt;
	private String wfinstcontext;

	public void setWfinstid(String wfinstid) {
		this.wfinstid = wfinstid;
	}

	public String getWfinstid() {
		return wfinstid;
	}

	public void setWfid(String wfid) {
		this.wfid = wfid;
	}

	public String getWfid() {
		return wfid;
	}

	public void setInitoperid(String initoperid) {
		this.initoperid = initoperid;
	}

	public String getInitoperid() {
		return initoperid;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setExpendcnt(String expendcnt) {
		this.expendcnt = expendcnt;
	}

	public String getExpendcnt() {
		return expendcnt;
	}

	public void setWfinstcontext(String wfinstcontext) {
		this.wfinstcontext = wfinstcontext;
	}

	public String getWfinstcontext() {
		return wfinstcontext;
	}
}
