/*
 * Holds one system registration row as four string fields (id, code, name and an enabled flag)
 * behind plain accessors; it is Serializable so it can be stored or passed whole.
 */
package org.solvelor.application.console.sysregsso.bean;

import java.io.Serializable;

public class SysregssoBean implements Serializable {

	private String sysid;

	private String syscd;

	private String sysnm;

	/**
	 * Kept as text rather than a boolean, so any string is accepted and no values are checked
	 * here.
	 */
	private String enabled;

	public void setSysid(String sysid) {
		this.sysid = sysid;
	}

	public String getSysid() {
		return this.sysid;
	}

	public void setSyscd(String syscd) {
		this.syscd = syscd;
	}

	public String getSyscd() {
		return this.syscd;
	}

	public void setSysnm(String sysnm) {
		this.sysnm = sysnm;
	}

	public String getSysnm() {
		return this.sysnm;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getEnabled() {
		return this.enabled;
	}

}
