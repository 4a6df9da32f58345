package org.solvelor.application.epb.sysacctsso.bean;

import java.io.Serializable;

/**系统帐户SSO映像bean
 */

public class SysAcctSsoBean implements Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException. Every field is a String, including the times and the enabled flag, so
	 * no format, range or allowed value is enforced here.
	 */
	private static final long serialVersionUID = 1394359325L;
	private String acctcd;          	/*帐户代码*/
	private String acctnm;          	/*帐户名称*/
	private String crtoperid;       	/*创建人ID*/
	private String crtopernm;       	/*创建人名称*/
	private String crtopersessid;   	/*创建人SESSIONID*/
	private String crttime;         	/*创建时间*/
	private String enabled;         	/*有效性*/
	private String lstchgoperid;    	/*最后修改人ID*/
	private String lstchgopernm;    	/*最后修改人名称*/
	private String lstchgopersessid;    /*最后修改人SESSIONID*/
	private String lstchgtime;      	/*最后修改时间*/
	private String operid;          	/*本系统帐户ID*/
	private String pkikey;          	/*数字签名证书*/
	private String ssoacctid;       	/*SSO帐户ID*/
	private String sysid;			/*系统ID*/
	
	/**set方法
	 * acctcd 帐户代码
	 */
	public void setAcctcd(String acctcd) {
		// Setters store the value as given; null and empty strings are accepted unchanged, and the
		// getters return exactly what was stored.
		this.acctcd = acctcd;
	}
	/**get方法
	 * acctcd 帐户代码
	 */
	public String getAcctcd() {
		return acctcd;
	}
	
	/**set方法
	 * acctnm 帐户名称
	 */
	public void setAcctnm(String acctnm) {
		this.acctnm = acctnm;
	}
	/**get方法
	 * acctnm 帐户名称
	 */
	public String getAcctnm() {
		return acctnm;
	}
	
	/**set方法
	 * crtoperid 创建人ID
	 */
	public void setCrtoperid(String crtoperid) {
		this.crtoperid = crtoperid;
	}
	/**get方法
	 * crtoperid 创建人ID
	 */
	public String getCrtoperid() {
		return crtoperid;
	}
	
	/**set方法
	 * crtopernm 创建人名称
	 */
	public void setCrtopernm(String crtopernm) {
		this.crtopernm = crtopernm;
	}
	/**get方法
	 * crtopernm 创建人名称
	 */
	public String getCrtopernm() {
		return crtopernm;
	}
	
	/**set方法
	 * crtopersessid 创建人SESSIONID
	 */
	public void setCrtopersessid(String crtopersessid) {
		this.crtopersessid = crtopersessid;
	}
	/**get方法
	 * crtopersessid 创建人SESSIONID
	 */
	public String getCrtopersessid() {
		return crtopersessid;
	}
	
	/**set方法
	 * crttime 创建时间
	 */
	public void setCrttime(String crttime) {
		this.crttime = crttime;
	}
	/**get方法
	 * crttime 创建时间
	 */
	public String getCrttime() {
		return crttime;
	}
	
	/**set方法
	 * enabled 有效性
	 */
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	/**get方法
	 * enabled 有效性
	 */
	public String getEnabled() {
		return enabled;
	}
	
	/**set方法
	 * lstchgoperid 最后修改人ID
	 */
	public void setLstchgoperid(String lstchgoperid) {
		this.lstchgoperid = lstchgoperid;
	}
	/**get方法
	 * lstchgoperid 最后修改人ID
	 */
	public String getLstchgoperid() {
		return lstchgoperid;
	}
	
	/**set方法
	 * lstchgopernm 最后修改人名称
	 */
	public void setLstchgopernm(String lstchgopernm) {
		this.lstchgopernm = lstchgopernm;
	}
	/**get方法
	 * lstchgopernm 最后修改人名称
	 */
	public String getLstchgopernm() {
		return lstchgopernm;
	}
	
	/**set方法
	 * lstchgopersessid 最后修改人SESSIONID
	 */
	public void setLstchgopersessid(String lstchgopersessid) {
		this.lstchgopersessid = lstchgopersessid;
	}
	/**get方法
	 * lstchgopersessid 最后修改人SESSIONID
	 */
	public String getLstchgopersessid() {
		return lstchgopersessid;
	}
	
	/**set方法
	 * lstchgtime 最后修改时间
	 */
	public void setLstchgtime(String lstchgtime) {
		this.lstchgtime = lstchgtime;
	}
	/**get方法
	 * lstchgtime 最后修改时间
	 */
	public String getLstchgtime() {
		return lstchgtime;
	}
	
	/**set方法
	 * operid 本系统帐户ID
	 */
	public void setOperid(String operid) {
		this.operid = operid;
	}
	/**get方法
	 * operid 本系统帐户ID
	 */
	public String getOperid() {
		return operid;
	}
	
	/**set方法
	 * pkikey 数字签名证书
	 */
	public void setPkikey(String pkikey) {
		this.pkikey = pkikey;
	}
	/**get方法
	 * pkikey 数字签名证书
	 */
	public String getPkikey() {
		return pkikey;
	}
	
	/**set方法
	 * ssoacctid SSO帐户ID
	 */
	public void setSsoacctid(String ssoacctid) {
		this.ssoacctid = ssoacctid;
	}
	/**get方法
	 * ssoacctid SSO帐户ID
	 */
	public String getSsoacctid() {
		return ssoacctid;
	}
	/**set方法
	 * sysid 系统ID
	 */
	public void setSysid(String sysid) {
		this.sysid = sysid;
	}
	/**get方法
	 * sysid 系统ID
	 */
	public String getSysid() {
		return sysid;
	}
}
