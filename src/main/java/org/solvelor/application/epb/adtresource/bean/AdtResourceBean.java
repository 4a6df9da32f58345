/*
 * Serializable holder for one audit resource row. It keeps the row's ID, resource code and name,
 * plus the operator ID, name, session ID and time for both the creator and the last changer. All
 * eleven fields are Strings, times included, with plain getters and setters and no checks.
 */
package org.solvelor.application.epb.adtresource.bean;

import java.io.Serializable;

/**
 * EPB权限管理模块 -- 权限管理--审计资源信息管理表Bean
 *
 */
public class AdtResourceBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 185624255L;
	
	/** 审计资源ID	*/
	private String adtresid ;
	/** 创建人ID	*/
	private String crtoperid ;
	/** 创建人名称	*/
	private String crtopernm ;
	/** 创建人SESSIONID	*/
	private String crtopersessid ;
	/** 创建时间	*/
	private String crttime ;
	/** 最后修改人ID	*/
	private String lstchgoperid ;
	/** 最后修改人名称	*/
	private String lstchgopernm ;
	/** 最后修改人SESSIONID	*/
	private String lstchgopersessid ;
	/** 最后修改时间	*/
	private String lstchgtime ;
	/** 资源代码	*/
	private String rescd ;
	/** 资源名称	*/
	private String resnm ;
	
	/**
	 * Setters store the value as given, null included, with no trimming or validation.
	 */
	public void setAdtresid(String adtresid) {
		this.adtresid = adtresid;
	}

	public String getAdtresid() {
		return adtresid;
	}

	public void setCrtoperid(String crtoperid) {
		this.crtoperid = crtoperid;
	}

	public String getCrtoperid() {
		return crtoperid;
	}

	public void setCrtopernm(String crtopernm) {
		this.crtopernm = crtopernm;
	}

	public String getCrtopernm() {
		return crtopernm;
	}

	public void setCrtopersessid(String crtopersessid) {
		this.crtopersessid = crtopersessid;
	}

	public String getCrtopersessid() {
		return crtopersessid;
	}

	public void setCrttime(String crttime) {
		this.crttime = crttime;
	}

	public String getCrttime() {
		return crttime;
	}

	public void setLstchgoperid(String lstchgoperid) {
		this.lstchgoperid = lstchgoperid;
	}

	public String getLstchgoperid() {
		return lstchgoperid;
	}

	public void setLstchgopernm(String lstchgopernm) {
		this.lstchgopernm = lstchgopernm;
	}

	public String getLstchgopernm() {
		return lstchgopernm;
	}

	public void setLstchgopersessid(String lstchgopersessid) {
		this.lstchgopersessid = lstchgopersessid;
	}

	public String getLstchgopersessid() {
		return lstchgopersessid;
	}

	public void setLstchgtime(String lstchgtime) {
		this.lstchgtime = lstchgtime;
	}

	public String getLstchgtime() {
		return lstchgtime;
	}

	public void setRescd(String rescd) {
		this.rescd = rescd;
	}

	public String getRescd() {
		return rescd;
	}

	public void setResnm(String resnm) {
		this.resnm = resnm;
	}

	public String getResnm() {
		return resnm;
	}

}
