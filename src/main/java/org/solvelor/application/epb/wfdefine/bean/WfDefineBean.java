/*
 * Holds one workflow definition record as plain strings. The record covers its ID, code, name and
 * description, an enabled flag, and the creator's and last modifier's ID, name, session ID and
 * time. Each property has a setter that stores the value as given and a getter that returns it
 * unchanged. Nothing is validated or converted, so null and empty strings pass straight through.
 */
package org.solvelor.application.epb.wfdefine.bean;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization can write the whole record without custom
 * handling.
 */
public class WfDefineBean implements Serializable {
	/**
	 * Fixed serialization version: changing it stops instances serialized under the current value
	 * from deserializing into this class.
	 */
	private static final long serialVersionUID = 1121439582L;
	//创建人ID
	private String crtoperid;
	//创建人名称
	private String crtopernm;
	//创建人SESSIONID
	private String crtopersessid;
	//创建时间
	private String crttime;
	//有效性
	private String enabled;
	//最后修改人ID
	private String lstchgoperid;
	//最后修改人名称
	private String lstchgopernm;
	//最后修改人SESSIONID
	private String lstchgopersessid;
	//最后修改时间
	private String lstchgtime;
	//流程代码
	private String wfcode;
	//流程描述
	private String wfcomm;
	//流程ID
	private String wfid;
	//流程名称
	private String wfname;

	public void setCrtoperid(String crtoperid) {
		this.crtoperid=crtoperid;
	}
	public String getCrtoperid() {
		return crtoperid;
	}
	public void setCrtopernm(String crtopernm) {
		this.crtopernm=crtopernm;
	}
	public String getCrtopernm() {
		return crtopernm;
	}
	public void setCrtopersessid(String crtopersessid) {
		this.crtopersessid=crtopersessid;
	}
	public String getCrtopersessid() {
		return crtopersessid;
	}
	/**
	 * Times are kept as text, so any parsing, comparison or ordering is left to callers.
	 */
	public void setCrttime(String crttime) {
		this.crttime=crttime;
	}
	public String getCrttime() {
		return crttime;
	}
	/**
	 * Stored as free text; no set of allowed values is enforced here.
	 */
	public void setEnabled(String enabled) {
		this.enabled=enabled;
	}
	public String getEnabled() {
		return enabled;
	}
	public void setLstchgoperid(String lstchgoperid) {
		this.lstchgoperid=lstchgoperid;
	}
	public String getLstchgoperid() {
		return lstchgoperid;
	}
	public void setLstchgopernm(String lstchgopernm) {
		this.lstchgopernm=lstchgopernm;
	}
	public String getLstchgopernm() {
		return lstchgopernm;
	}
	public void setLstchgopersessid(String lstchgopersessid) {
		this.lstchgopersessid=lstchgopersessid;
	}
	public String getLstchgopersessid() {
		return lstchgopersessid;
	}
	public void setLstchgtime(String lstchgtime) {
		this.lstchgtime=lstchgtime;
	}
	public String getLstchgtime() {
		return lstchgtime;
	}
	public void setWfcode(String wfcode) {
		this.wfcode=wfcode;
	}
	public String getWfcode() {
		return wfcode;
	}
	public void setWfcomm(String wfcomm) {
		this.wfcomm=wfcomm;
	}
	public String getWfcomm() {
		return wfcomm;
	}
	/**
	 * The ID is kept separate from the code and the name, and nothing here checks uniqueness
	 * between them.
	 */
	public void setWfid(String wfid) {
		this.wfid=wfid;
	}
	public String getWfid() {
		return wfid;
	}
	public void setWfname(String wfname) {
		this.wfname=wfname;
	}
	public String getWfname() {
		return wfname;
	}
}
