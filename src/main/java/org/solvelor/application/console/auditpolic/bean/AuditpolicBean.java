/*
 * Serializable value holder for one audit policy record. It has eight String properties, and each
 * setter stores its value exactly as given for the matching getter to return, with no checks or
 * conversion.
 */
package org.solvelor.application.console.auditpolic.bean;

import java.io.Serializable;

public class AuditpolicBean implements Serializable{

	// Fields

	private String apid;

	private String apname;

	/**
	 * Begin and end times are kept as plain Strings, so this bean checks neither their format nor
	 * whether begintime comes before endtime.
	 */
	private String begintime;

	private String endtime;

	/**
	 * The enabled flag is a String, and this bean accepts any value for it, null included.
	 */
	private String enabled;

	/**
	 * The creator is stored only as an id, and resolving it to a person's name happens outside
	 * this bean.
	 */
	private String crtoperid;

	private String crttime;

	/**
	 * Metadata is an opaque String that the bean never reads or interprets.
	 */
	private String metadata;
	
	// Property accessors
	/**
	 * 
	 * setApid 策略ID
	 */
	public void setApid(String apid){
		this.apid = apid;
	}
	/**
     * getApid 策略ID 
     * 
     */	
	public String getApid() {
		return this.apid;
	}
	/**
	 * 
	 * setApname 策略名称
	 */
	public void setApname(String apname){
		this.apname = apname;
	}
	/**
     * getApname 策略名称 
     * 
     */	
	public String getApname() {
		return this.apname;
	}
	/**
	 * 
	 * setBegintime 审计起始时间
	 */
	public void setBegintime(String begintime){
		this.begintime = begintime;
	}
	/**
     * getBegintime 审计起始时间 
     * 
     */	
	public String getBegintime() {
		return this.begintime;
	}
	/**
	 * 
	 * setEndtime 审计终止时间
	 */
	public void setEndtime(String endtime){
		this.endtime = endtime;
	}
	/**
     * getEndtime 审计终止时间 
     * 
     */	
	public String getEndtime() {
		return this.endtime;
	}
	/**
	 * 
	 * setEnabled 记录有效性
	 */
	public void setEnabled(String enabled){
		this.enabled = enabled;
	}
	/**
     * getEnabled 记录有效性 
     * 
     */	
	public String getEnabled() {
		return this.enabled;
	}
	/**
	 * 
	 * setCrtoperid 策略创建人ID
	 */
	public void setCrtoperid(String crtoperid){
		this.crtoperid = crtoperid;
	}
	/**
     * getCrtoperid 策略创建人ID 
     * 
     */	
	public String getCrtoperid() {
		return this.crtoperid;
	}
	/**
	 * 
	 * setCrttime 策略创建时间
	 */
	public void setCrttime(String crttime){
		this.crttime = crttime;
	}
	/**
     * getCrttime 策略创建时间 
     * 
     */	
	public String getCrttime() {
		return this.crttime;
	}
	/**
	 * 
	 * setMetadata 元数据标识
	 */
	public void setMetadata(String metadata){
		this.metadata = metadata;
	}
	/**
     * getMetadata 元数据标识 
     * 
     */	
	public String getMetadata() {
		return this.metadata;
	}
}
