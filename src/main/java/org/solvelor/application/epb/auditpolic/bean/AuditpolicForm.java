package org.solvelor.application.epb.auditpolic.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/** 
 * <p>Title: AuditpolicForm</p>
 * <p>Description: 实现 HTML form 的 JavaBean</p> 
 */
public class AuditpolicForm extends AbstractForm {
	
	// 定义bean对象
	private AuditpolicBean bean = new AuditpolicBean();
	/**
	 * Starts as an empty list, not null. setAuditpolicList keeps the caller's list by reference,
	 * so later changes to that list show here, and null can be stored.
	 */
	private ArrayList al = new ArrayList();

	public void setAuditpolicList(ArrayList al) {
		this.al = al;
	}
	public ArrayList getAuditpolicList() {
		return al;
	}

	/**
	 * setter of the bean.
	 */
	public void setbean(AuditpolicBean bean) {
		// Replaces the whole bean, so every getter then reads from the new one. Passing null makes
		// every property getter and setter throw NullPointerException.
		this.bean = bean;
	}
	/**
	 * getter of the bean.
	 */
	public AuditpolicBean getbean() {
		// Returns the live bean, not a copy. Writes made through it show up in this form's
		// getters.
		return this.bean;
	}

	/**
	 * 策略ID  Setter of the property <tt>apid</tt>
	 *   
	 *	@param  apid  the apid to set
	 */
	public void setApid(String apid) {
		// Setters pass values through unchanged; only the getters apply format().
		bean.setApid(apid);
	}

	/**
	 * 策略ID  Getter of the property <tt>apid</tt>
	 *   
	 *   @return  apid
	 */
	public String getApid() {
		// Every property getter wraps the bean value in format() from AbstractForm. Null and empty
		// values come back however that method handles them.
		return format(bean.getApid());
	}

	/**
	 * 策略名称  Setter of the property <tt>apname</tt>
	 *   
	 *	@param  apname  the apname to set
	 */
	public void setApname(String apname) {
		bean.setApname(apname);
	}

	/**
	 * 策略名称  Getter of the property <tt>apname</tt>
	 *   
	 *   @return  apname
	 */
	public String getApname() {
		return format(bean.getApname());
	}

	/**
	 * 审计起始时间  Setter of the property <tt>begintime</tt>
	 *   
	 *	@param  begintime  the begintime to set
	 */
	public void setBegintime(String begintime) {
		bean.setBegintime(begintime);
	}

	/**
	 * 审计起始时间  Getter of the property <tt>begintime</tt>
	 *   
	 *   @return  begintime
	 */
	public String getBegintime() {
		return format(bean.getBegintime());
	}

	/**
	 * 创建人ID  Setter of the property <tt>crtoperid</tt>
	 *   
	 *	@param  crtoperid  the crtoperid to set
	 */
	public void setCrtoperid(String crtoperid) {
		bean.setCrtoperid(crtoperid);
	}

	/**
	 * 创建人ID  Getter of the property <tt>crtoperid</tt>
	 *   
	 *   @return  crtoperid
	 */
	public String getCrtoperid() {
		return format(bean.getCrtoperid());
	}

	/**
	 * 创建人名称  Setter of the property <tt>crtopernm</tt>
	 *   
	 *	@param  crtopernm  the crtopernm to set
	 */
	public void setCrtopernm(String crtopernm) {
		bean.setCrtopernm(crtopernm);
	}

	/**
	 * 创建人名称  Getter of the property <tt>crtopernm</tt>
	 *   
	 *   @return  crtopernm
	 */
	public String getCrtopernm() {
		return format(bean.getCrtopernm());
	}

	/**
	 * 创建人SESSIONID  Setter of the property <tt>crtopersessid</tt>
	 *   
	 *	@param  crtopersessid  the crtopersessid to set
	 */
	public void setCrtopersessid(String crtopersessid) {
		bean.setCrtopersessid(crtopersessid);
	}

	/**
	 * 创建人SESSIONID  Getter of the property <tt>crtopersessid</tt>
	 *   
	 *   @return  crtopersessid
	 */
	public String getCrtopersessid() {
		return format(bean.getCrtopersessid());
	}

	/**
	 * 创建人SESSIONID  Setter of the property <tt>crtsessionid</tt>
	 *   
	 *	@param  crtsessionid  the crtsessionid to set
	 */
	public void setCrtsessionid(String crtsessionid) {
		bean.setCrtsessionid(crtsessionid);
	}

	/**
	 * 创建人SESSIONID  Getter of the property <tt>crtsessionid</tt>
	 *   
	 *   @return  crtsessionid
	 */
	public String getCrtsessionid() {
		return format(bean.getCrtsessionid());
	}

	/**
	 * 创建时间  Setter of the property <tt>crttime</tt>
	 *   
	 *	@param  crttime  the crttime to set
	 */
	public void setCrttime(String crttime) {
		bean.setCrttime(crttime);
	}

	/**
	 * 创建时间  Getter of the property <tt>crttime</tt>
	 *   
	 *   @return  crttime
	 */
	public String getCrttime() {
		return format(bean.getCrttime());
	}

	/**
	 * 记录有效性  Setter of the property <tt>enabled</tt>
	 *   
	 *	@param  enabled  the enabled to set
	 */
	public void setEnabled(String enabled) {
		bean.setEnabled(enabled);
	}

	/**
	 * 记录有效性  Getter of the property <tt>enabled</tt>
	 *   
	 *   @return  enabled
	 */
	public String getEnabled() {
		return format(bean.getEnabled());
	}

	/**
	 * 审计终止时间  Setter of the property <tt>endtime</tt>
	 *   
	 *	@param  endtime  the endtime to set
	 */
	public void setEndtime(String endtime) {
		bean.setEndtime(endtime);
	}

	/**
	 * 审计终止时间  Getter of the property <tt>endtime</tt>
	 *   
	 *   @return  endtime
	 */
	public String getEndtime() {
		return format(bean.getEndtime());
	}

	/**
	 * 最后修改人ID  Setter of the property <tt>lstchgoperid</tt>
	 *   
	 *	@param  lstchgoperid  the lstchgoperid to set
	 */
	public void setLstchgoperid(String lstchgoperid) {
		bean.setLstchgoperid(lstchgoperid);
	}

	/**
	 * 最后修改人ID  Getter of the property <tt>lstchgoperid</tt>
	 *   
	 *   @return  lstchgoperid
	 */
	public String getLstchgoperid() {
		return format(bean.getLstchgoperid());
	}

	/**
	 * 最后修改人名称  Setter of the property <tt>lstchgopernm</tt>
	 *   
	 *	@param  lstchgopernm  the lstchgopernm to set
	 */
	public void setLstchgopernm(String lstchgopernm) {
		bean.setLstchgopernm(lstchgopernm);
	}

	/**
	 * 最后修改人名称  Getter of the property <tt>lstchgopernm</tt>
	 *   
	 *   @return  lstchgopernm
	 */
	public String getLstchgopernm() {
		return format(bean.getLstchgopernm());
	}

	/**
	 * 最后修改人SESSIONID  Setter of the property <tt>lstchgopersessid</tt>
	 *   
	 *	@param  lstchgopersessid  the lstchgopersessid to set
	 */
	public void setLstchgopersessid(String lstchgopersessid) {
		bean.setLstchgopersessid(lstchgopersessid);
	}

	/**
	 * 最后修改人SESSIONID  Getter of the property <tt>lstchgopersessid</tt>
	 *   
	 *   @return  lstchgopersessid
	 */
	public String getLstchgopersessid() {
		return format(bean.getLstchgopersessid());
	}

	/**
	 * 最后修改人SESSIONID  Setter of the property <tt>lstchgsessionid</tt>
	 *   
	 *	@param  lstchgsessionid  the lstchgsessionid to set
	 */
	public void setLstchgsessionid(String lstchgsessionid) {
		bean.setLstchgsessionid(lstchgsessionid);
	}

	/**
	 * 最后修改人SESSIONID  Getter of the property <tt>lstchgsessionid</tt>
	 *   
	 *   @return  lstchgsessionid
	 */
	public String getLstchgsessionid() {
		return format(bean.getLstchgsessionid());
	}

	/**
	 * 最后修改时间  Setter of the property <tt>lstchgtime</tt>
	 *   
	 *	@param  lstchgtime  the lstchgtime to set
	 */
	public void setLstchgtime(String lstchgtime) {
		bean.setLstchgtime(lstchgtime);
	}

	/**
	 * 最后修改时间  Getter of the property <tt>lstchgtime</tt>
	 *   
	 *   @return  lstchgtime
	 */
	public String getLstchgtime() {
		return format(bean.getLstchgtime());
	}

	/**
	 * 元数据标识  Setter of the property <tt>metadata</tt>
	 *   
	 *	@param  metadata  the metadata to set
	 */
	public void setMetadata(String metadata) {
		bean.setMetadata(metadata);
	}

	/**
	 * 元数据标识  Getter of the property <tt>metadata</tt>
	 *   
	 *   @return  metadata
	 */
	public String getMetadata() {
		return format(bean.getMetadata());
	}


	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints one line per field in bean order: property name, label, then the formatted value
		// in brackets. Both session id pairs are printed separately.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("apid : 策略ID = [" + getApid() + "]" + nStr);
		sb.append("apname : 策略名称 = [" + getApname() + "]" + nStr);
		sb.append("begintime : 审计起始时间 = [" + getBegintime() + "]" + nStr);
		sb.append("crtoperid : 创建人ID = [" + getCrtoperid() + "]" + nStr);
		sb.append("crtopernm : 创建人名称 = [" + getCrtopernm() + "]" + nStr);
		sb.append("crtopersessid : 创建人SESSIONID = [" + getCrtopersessid() + "]" + nStr);
		sb.append("crtsessionid : 创建人SESSIONID = [" + getCrtsessionid() + "]" + nStr);
		sb.append("crttime : 创建时间 = [" + getCrttime() + "]" + nStr);
		sb.append("enabled : 记录有效性 = [" + getEnabled() + "]" + nStr);
		sb.append("endtime : 审计终止时间 = [" + getEndtime() + "]" + nStr);
		sb.append("lstchgoperid : 最后修改人ID = [" + getLstchgoperid() + "]" + nStr);
		sb.append("lstchgopernm : 最后修改人名称 = [" + getLstchgopernm() + "]" + nStr);
		sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + getLstchgopersessid() + "]" + nStr);
		sb.append("lstchgsessionid : 最后修改人SESSIONID = [" + getLstchgsessionid() + "]" + nStr);
		sb.append("lstchgtime : 最后修改时间 = [" + getLstchgtime() + "]" + nStr);
		// The last line also ends with a newline, so the text always ends in "\n".
		sb.append("metadata : 元数据标识 = [" + getMetadata() + "]" + nStr);	
		return sb.toString();
	}

	/**
	 * <p>Description: form 异常验证,总是返回 true</p>
	 *   
	 * @see org.solvelor.application.framework.base.bean.AbstractForm#isValid()
	 */
	public boolean isValid() {
		// Always true: no field is required, so callers that check isValid accept a form with
		// empty or null values.
		return true;
	}
}
