/*
 * Serializable holder for one operation class record: sixteen String properties, each with a plain
 * getter and setter and no checks, so unset values stay null. OperClassForm wraps one instance and
 * routes its own field accessors through it.
 */
package org.solvelor.application.epb.operclass.bean;

import java.io.Serializable;

public class OperClassBean implements Serializable {

    /**
     * Fixed serialization version, so adding or removing fields does not change the id checked
     * when instances are deserialized.
     */
    private static final long serialVersionUID = 130758900L;
	
	private String calfunid;
	private String classtp;
	private String comm;
	/**
	 * Creation audit values (operator id, name, session id and time), all kept as text.
	 */
	private String crtoperid;
	private String crtopernm;
	private String crtopersessid;
	private String crttime;
	/**
	 * The same four audit values, recorded for the latest change.
	 */
	private String lstchgoperid;
	private String lstchgopernm;
	private String lstchgopersessid;
	private String lstchgtime;
	/**
	 * OperClass.isMetadata treats a trimmed "0" in this field as true.
	 */
	private String metadata;
	/**
	 * OperClass.getOperClassByCode matches this field exactly, and every OperClass query sorts by
	 * it.
	 */
	private String operclasscd;
	/**
	 * OperClass.getOperClassByOperClassdtp searches this field by substring.
	 */
	private String operclassdtp;
	private String operclassid;
	private String operclassnm;
	

	/**
	 * Leaves every field null.
	 */
	public OperClassBean() {

	}

	public void setCalfunid(String calfunid) {
		this.calfunid = calfunid;
	}

	public String getCalfunid() {
		return this.calfunid;
	}

	public void setClasstp(String classtp) {
		this.classtp = classtp;
	}

	public String getClasstp() {
		return this.classtp;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public String getComm() {
		return this.comm;
	}

	public void setCrtoperid(String crtoperid) {
		this.crtoperid = crtoperid;
	}

	public String getCrtoperid() {
		return this.crtoperid;
	}

	public void setCrtopernm(String crtopernm) {
		this.crtopernm = crtopernm;
	}

	public String getCrtopernm() {
		return this.crtopernm;
	}

	public void setCrtopersessid(String crtopersessid) {
		this.crtopersessid = crtopersessid;
	}

	public String getCrtopersessid() {
		return this.crtopersessid;
	}

	public void setCrttime(String crttime) {
		this.crttime = crttime;
	}

	public String getCrttime() {
		return this.crttime;
	}

	public void setLstchgoperid(String lstchgoperid) {
		this.lstchgoperid = lstchgoperid;
	}

	public String getLstchgoperid() {
		return this.lstchgoperid;
	}

	public void setLstchgopernm(String lstchgopernm) {
		this.lstchgopernm = lstchgopernm;
	}

	public String getLstchgopernm() {
		return this.lstchgopernm;
	}

	public void setLstchgopersessid(String lstchgopersessid) {
		this.lstchgopersessid = lstchgopersessid;
	}

	public String getLstchgopersessid() {
		return this.lstchgopersessid;
	}

	public void setLstchgtime(String lstchgtime) {
		this.lstchgtime = lstchgtime;
	}

	public String getLstchgtime() {
		return this.lstchgtime;
	}

	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	public String getMetadata() {
		return this.metadata;
	}

	public void setOperclasscd(String operclasscd) {
		this.operclasscd = operclasscd;
	}

	public String getOperclasscd() {
		return this.operclasscd;
	}

	public void setOperclassdtp(String operclassdtp) {
		this.operclassdtp = operclassdtp;
	}

	public String getOperclassdtp() {
		return this.operclassdtp;
	}

	public void setOperclassid(String operclassid) {
		this.operclassid = operclassid;
	}

	public String getOperclassid() {
		return this.operclassid;
	}

	public void setOperclassnm(String operclassnm) {
		this.operclassnm = operclassnm;
	}

	public String getOperclassnm() {
		return this.operclassnm;
	}
	
}
