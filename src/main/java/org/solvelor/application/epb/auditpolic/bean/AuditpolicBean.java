package org.solvelor.application.epb.auditpolic.bean;

import java.io.Serializable;

/** 
 * <p>Title: AuditpolicBean</p>
 * <p>Description: 实现 HTML form 的 JavaBean</p> 
 */
public class AuditpolicBean implements Serializable {

	/**
	 * Fixed value: serialized instances stay readable while it is unchanged. Changing it makes
	 * older serialized data fail to load.
	 */
	private static final long serialVersionUID = 735594486L;

	/**
	 * 策略ID
	 */
	private String apid;

	/**
	 * 策略名称
	 */
	private String apname;

	/**
	 * 审计起始时间
	 */
	private String begintime;

	/**
	 * 创建人ID
	 */
	private String crtoperid;

	/**
	 * 创建人名称
	 */
	private String crtopernm;

	/**
	 * 创建人SESSIONID
	 */
	private String crtopersessid;

	/**
	 * 创建人SESSIONID
	 */
	private String crtsessionid;

	/**
	 * 创建时间
	 */
	private String crttime;

	/**
	 * 记录有效性
	 */
	private String enabled;

	/**
	 * 审计终止时间
	 */
	private String endtime;

	/**
	 * 最后修改人ID
	 */
	private String lstchgoperid;

	/**
	 * 最后修改人名称
	 */
	private String lstchgopernm;

	/**
	 * 最后修改人SESSIONID
	 */
	private String lstchgopersessid;

	/**
	 * 最后修改人SESSIONID
	 */
	private String lstchgsessionid;

	/**
	 * 最后修改时间
	 */
	private String lstchgtime;

	/**
	 * 元数据标识
	 */
	private String metadata;

	/**
	 * 策略ID, Setter of the property <tt>apid</tt>
	 *	@param  apid  the apid to set		
	 */
	public void setApid(String apid) {
		// Setters store the value exactly as given, null included. Nothing is trimmed or checked,
		// so times and enabled hold whatever string was set.
		this.apid = apid;
	}

	/**
	 * 策略ID, Getter of the property <tt>apid</tt>
	 *   @return  apid
	 */
	public String getApid() {
		// Getters return the raw stored value, null included; AuditpolicForm is where format() is
		// applied on read.
		return this.apid;
	}

	/**
	 * 策略名称, Setter of the property <tt>apname</tt>
	 *	@param  apname  the apname to set		
	 */
	public void setApname(String apname) {
		this.apname = apname;
	}

	/**
	 * 策略名称, Getter of the property <tt>apname</tt>
	 *   @return  apname
	 */
	public String getApname() {
		return this.apname;
	}

	/**
	 * 审计起始时间, Setter of the property <tt>begintime</tt>
	 *	@param  begintime  the begintime to set		
	 */
	public void setBegintime(String begintime) {
		// Auditpolic.getAllPolic orders by the begintime column, so this value decides each
		// policy's place in that list.
		this.begintime = begintime;
	}

	/**
	 * 审计起始时间, Getter of the property <tt>begintime</tt>
	 *   @return  begintime
	 */
	public String getBegintime() {
		return this.begintime;
	}

	/**
	 * 创建人ID, Setter of the property <tt>crtoperid</tt>
	 *	@param  crtoperid  the crtoperid to set		
	 */
	public void setCrtoperid(String crtoperid) {
		this.crtoperid = crtoperid;
	}

	/**
	 * 创建人ID, Getter of the property <tt>crtoperid</tt>
	 *   @return  crtoperid
	 */
	public String getCrtoperid() {
		return this.crtoperid;
	}

	/**
	 * 创建人名称, Setter of the property <tt>crtopernm</tt>
	 *	@param  crtopernm  the crtopernm to set		
	 */
	public void setCrtopernm(String crtopernm) {
		this.crtopernm = crtopernm;
	}

	/**
	 * 创建人名称, Getter of the property <tt>crtopernm</tt>
	 *   @return  crtopernm
	 */
	public String getCrtopernm() {
		return this.crtopernm;
	}

	/**
	 * 创建人SESSIONID, Setter of the property <tt>crtopersessid</tt>
	 *	@param  crtopersessid  the crtopersessid to set		
	 */
	public void setCrtopersessid(String crtopersessid) {
		// crtopersessid and crtsessionid share one label but are separate fields. Setting one
		// never sets the other.
		this.crtopersessid = crtopersessid;
	}

	/**
	 * 创建人SESSIONID, Getter of the property <tt>crtopersessid</tt>
	 *   @return  crtopersessid
	 */
	public String getCrtopersessid() {
		return this.crtopersessid;
	}

	/**
	 * 创建人SESSIONID, Setter of the property <tt>crtsessionid</tt>
	 *	@param  crtsessionid  the crtsessionid to set		
	 */
	public void setCrtsessionid(String crtsessionid) {
		this.crtsessionid = crtsessionid;
	}

	/**
	 * 创建人SESSIONID, Getter of the property <tt>crtsessionid</tt>
	 *   @return  crtsessionid
	 */
	public String getCrtsessionid() {
		return this.crtsessionid;
	}

	/**
	 * 创建时间, Setter of the property <tt>crttime</tt>
	 *	@param  crttime  the crttime to set		
	 */
	public void setCrttime(String crttime) {
		this.crttime = crttime;
	}

	/**
	 * 创建时间, Getter of the property <tt>crttime</tt>
	 *   @return  crttime
	 */
	public String getCrttime() {
		return this.crttime;
	}

	/**
	 * 记录有效性, Setter of the property <tt>enabled</tt>
	 *	@param  enabled  the enabled to set		
	 */
	public void setEnabled(String enabled) {
		// No set of allowed values is enforced here; any string, or null, is kept.
		this.enabled = enabled;
	}

	/**
	 * 记录有效性, Getter of the property <tt>enabled</tt>
	 *   @return  enabled
	 */
	public String getEnabled() {
		return this.enabled;
	}

	/**
	 * 审计终止时间, Setter of the property <tt>endtime</tt>
	 *	@param  endtime  the endtime to set		
	 */
	public void setEndtime(String endtime) {
		// Not compared with begintime here; an end time before the start is stored as given.
		this.endtime = endtime;
	}

	/**
	 * 审计终止时间, Getter of the property <tt>endtime</tt>
	 *   @return  endtime
	 */
	public String getEndtime() {
		return this.endtime;
	}

	/**
	 * 最后修改人ID, Setter of the property <tt>lstchgoperid</tt>
	 *	@param  lstchgoperid  the lstchgoperid to set		
	 */
	public void setLstchgoperid(String lstchgoperid) {
		this.lstchgoperid = lstchgoperid;
	}

	/**
	 * 最后修改人ID, Getter of the property <tt>lstchgoperid</tt>
	 *   @return  lstchgoperid
	 */
	public String getLstchgoperid() {
		return this.lstchgoperid;
	}

	/**
	 * 最后修改人名称, Setter of the property <tt>lstchgopernm</tt>
	 *	@param  lstchgopernm  the lstchgopernm to set		
	 */
	public void setLstchgopernm(String lstchgopernm) {
		this.lstchgopernm = lstchgopernm;
	}

	/**
	 * 最后修改人名称, Getter of the property <tt>lstchgopernm</tt>
	 *   @return  lstchgopernm
	 */
	public String getLstchgopernm() {
		return this.lstchgopernm;
	}

	/**
	 * 最后修改人SESSIONID, Setter of the property <tt>lstchgopersessid</tt>
	 *	@param  lstchgopersessid  the lstchgopersessid to set		
	 */
	public void setLstchgopersessid(String lstchgopersessid) {
		// lstchgopersessid and lstchgsessionid share one label but are independent fields; each
		// must be set on its own.
		this.lstchgopersessid = lstchgopersessid;
	}

	/**
	 * 最后修改人SESSIONID, Getter of the property <tt>lstchgopersessid</tt>
	 *   @return  lstchgopersessid
	 */
	public String getLstchgopersessid() {
		return this.lstchgopersessid;
	}

	/**
	 * 最后修改人SESSIONID, Setter of the property <tt>lstchgsessionid</tt>
	 *	@param  lstchgsessionid  the lstchgsessionid to set		
	 */
	public void setLstchgsessionid(String lstchgsessionid) {
		this.lstchgsessionid = lstchgsessionid;
	}

	/**
	 * 最后修改人SESSIONID, Getter of the property <tt>lstchgsessionid</tt>
	 *   @return  lstchgsessionid
	 */
	public String getLstchgsessionid() {
		return this.lstchgsessionid;
	}

	/**
	 * 最后修改时间, Setter of the property <tt>lstchgtime</tt>
	 *	@param  lstchgtime  the lstchgtime to set		
	 */
	public void setLstchgtime(String lstchgtime) {
		this.lstchgtime = lstchgtime;
	}

	/**
	 * 最后修改时间, Getter of the property <tt>lstchgtime</tt>
	 *   @return  lstchgtime
	 */
	public String getLstchgtime() {
		return this.lstchgtime;
	}

	/**
	 * 元数据标识, Setter of the property <tt>metadata</tt>
	 *	@param  metadata  the metadata to set		
	 */
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	/**
	 * 元数据标识, Getter of the property <tt>metadata</tt>
	 *   @return  metadata
	 */
	public String getMetadata() {
		return this.metadata;
	}

}
