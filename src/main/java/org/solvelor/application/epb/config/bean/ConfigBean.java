/*
 * Serializable data holder for one configuration row. It has thirteen String properties: code,
 * description, id, name and value, plus operator, session and time fields prefixed crt and lstchg.
 * Setters store exactly what they are given, null included, with no checks or conversion, and
 * getters return the stored reference. ConfigForm keeps one of these and forwards its own
 * accessors to it.
 */
package org.solvelor.application.epb.config.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable{
/**
 * A fixed version id keeps serialized instances readable across rebuilds as long as the fields
 * stay compatible. Changing it makes earlier serialized data fail to load.
 */
private static final long serialVersionUID = -1447134594L;

	private java.lang.String configCode;

	private java.lang.String configDes;

	/**
	 * Held as a String, and Config compares it to a quoted literal rather than a number.
	 */
	private java.lang.String configId;

	private java.lang.String configName;

	private java.lang.String configValue;

	private java.lang.String crtoperid;

	private java.lang.String crtopernm;

	private java.lang.String crtopersessid;

	/**
	 * Times are kept as plain Strings in whatever format the caller or DAO supplies.
	 */
	private java.lang.String crttime;

	private java.lang.String lstchgoperid;

	private java.lang.String lstchgopernm;

	private java.lang.String lstchgopersessid;

	private java.lang.String lstchgtime;

	public void setConfigCode(java.lang.String configCode) {
		this.configCode = configCode;
	}

	public java.lang.String getConfigCode() {
		return this.configCode;
	}

	public void setConfigDes(java.lang.String configDes) {
		this.configDes = configDes;
	}

	public java.lang.String getConfigDes() {
		return this.configDes;
	}

	public void setConfigId(java.lang.String configId) {
		this.configId = configId;
	}

	public java.lang.String getConfigId() {
		return this.configId;
	}

	public void setConfigName(java.lang.String configName) {
		this.configName = configName;
	}

	public java.lang.String getConfigName() {
		return this.configName;
	}

	public void setConfigValue(java.lang.String configValue) {
		this.configValue = configValue;
	}

	public java.lang.String getConfigValue() {
		return this.configValue;
	}

	public void setCrtoperid(java.lang.String crtoperid) {
		this.crtoperid = crtoperid;
	}

	public java.lang.String getCrtoperid() {
		return this.crtoperid;
	}

	public void setCrtopernm(java.lang.String crtopernm) {
		this.crtopernm = crtopernm;
	}

	public java.lang.String getCrtopernm() {
		return this.crtopernm;
	}

	public void setCrtopersessid(java.lang.String crtopersessid) {
		this.crtopersessid = crtopersessid;
	}

	public java.lang.String getCrtopersessid() {
		return this.crtopersessid;
	}

	public void setCrttime(java.lang.String crttime) {
		this.crttime = crttime;
	}

	public java.lang.String getCrttime() {
		return this.crttime;
	}

	public void setLstchgoperid(java.lang.String lstchgoperid) {
		this.lstchgoperid = lstchgoperid;
	}

	public java.lang.String getLstchgoperid() {
		return this.lstchgoperid;
	}

	public void setLstchgopernm(java.lang.String lstchgopernm) {
		this.lstchgopernm = lstchgopernm;
	}

	public java.lang.String getLstchgopernm() {
		return this.lstchgopernm;
	}

	public void setLstchgopersessid(java.lang.String lstchgopersessid) {
		this.lstchgopersessid = lstchgopersessid;
	}

	public java.lang.String getLstchgopersessid() {
		return this.lstchgopersessid;
	}

	public void setLstchgtime(java.lang.String lstchgtime) {
		this.lstchgtime = lstchgtime;
	}

	public java.lang.String getLstchgtime() {
		return this.lstchgtime;
	}


}
