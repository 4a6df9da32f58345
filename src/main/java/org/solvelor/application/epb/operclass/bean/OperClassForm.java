/*
 * Form that presents one operation class record, two display names and a result list. Field
 * setters write straight into the wrapped OperClassBean, and field getters read from it through
 * the inherited format method, so every read is formatted. calfunname and operclassdtpname live in
 * separate CodeBean instances and are not part of getbean(). BaseOperClass hands this form to its
 * data-access object, and OperClass reads query rows as instances of this class.
 */
package org.solvelor.application.epb.operclass.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class OperClassForm extends AbstractForm {

	/**
	 * setbean replaces this object wholesale, and every field accessor acts on whichever bean is
	 * current at the time of the call.
	 */
	private OperClassBean bean = new OperClassBean();
	
	/**
	 * Holds only the display name for calfunid; setting calfunid does not change it.
	 */
	private CodeBean calfunnameBean = new CodeBean();
	
	/**
	 * Holds the display name for operclassdtp, kept apart from the bean in the same way.
	 */
	private CodeBean operclassdtpnameBean = new CodeBean();
	
	/**
	 * Starts as an empty list, so getOperClassList() returns a list rather than null until another
	 * list is set.
	 */
	private ArrayList al = new ArrayList();
	
	public OperClassForm() {

	}
	
	/**
	 * Stores the caller's list itself, so later changes through either reference are seen by both;
	 * passing null makes getOperClassList() return null.
	 */
	public void setOperClassList(ArrayList al) {
		this.al = al;
	}
	
	public ArrayList getOperClassList() {
		return this.al;
	}
	
	/**
	 * Keeps the given reference, so setters on this form change the caller's bean too from then
	 * on.
	 */
	public void setbean(OperClassBean bean) {
        this.bean = bean;
	}
	
	/**
	 * Returns the live bean, not a copy, so changes made to it show up in this form's getters.
	 */
	public OperClassBean getbean() {
        return this.bean;
	}

	public void setCalfunid(String calfunid) {
		bean.setCalfunid(calfunid);
	}

	public String getCalfunid() {
		// Returns the formatted value; the raw value, which may be null, is available through
		// getbean().getCalfunid().
		return format(bean.getCalfunid());
	}

	public void setClasstp(String classtp) {
		bean.setClasstp(classtp);
	}

	public String getClasstp() {
		return format(bean.getClasstp());
	}

	public void setComm(String comm) {
		bean.setComm(comm);
	}

	public String getComm() {
		return format(bean.getComm());
	}

	public void setCrtoperid(String crtoperid) {
		bean.setCrtoperid(crtoperid);
	}

	public String getCrtoperid() {
		return format(bean.getCrtoperid());
	}

	public void setCrtopernm(String crtopernm) {
		bean.setCrtopernm(crtopernm);
	}

	public String getCrtopernm() {
		return format(bean.getCrtopernm());
	}

	public void setCrtopersessid(String crtopersessid) {
		bean.setCrtopersessid(crtopersessid);
	}

	public String getCrtopersessid() {
		return format(bean.getCrtopersessid());
	}

	public void setCrttime(String crttime) {
		bean.setCrttime(crttime);
	}

	public String getCrttime() {
		return format(bean.getCrttime());
	}

	public void setLstchgoperid(String lstchgoperid) {
		bean.setLstchgoperid(lstchgoperid);
	}

	public String getLstchgoperid() {
		return format(bean.getLstchgoperid());
	}

	public void setLstchgopernm(String lstchgopernm) {
		bean.setLstchgopernm(lstchgopernm);
	}

	public String getLstchgopernm() {
		return format(bean.getLstchgopernm());
	}

	public void setLstchgopersessid(String lstchgopersessid) {
		bean.setLstchgopersessid(lstchgopersessid);
	}

	public String getLstchgopersessid() {
		return format(bean.getLstchgopersessid());
	}

	public void setLstchgtime(String lstchgtime) {
		bean.setLstchgtime(lstchgtime);
	}

	public String getLstchgtime() {
		return format(bean.getLstchgtime());
	}

	public void setMetadata(String metadata) {
		bean.setMetadata(metadata);
	}

	public String getMetadata() {
		return format(bean.getMetadata());
	}

	public void setOperclasscd(String operclasscd) {
		bean.setOperclasscd(operclasscd);
	}

	public String getOperclasscd() {
		return format(bean.getOperclasscd());
	}

	public void setOperclassdtp(String operclassdtp) {
		bean.setOperclassdtp(operclassdtp);
	}

	public String getOperclassdtp() {
		return format(bean.getOperclassdtp());
	}

	public void setOperclassid(String operclassid) {
		bean.setOperclassid(operclassid);
	}

	public String getOperclassid() {
		return format(bean.getOperclassid());
	}

	public void setOperclassnm(String operclassnm) {
		bean.setOperclassnm(operclassnm);
	}

	public String getOperclassnm() {
		return format(bean.getOperclassnm());
	}
	
	public void setCalfunname(String calfunname) {
		calfunnameBean.setName(calfunname);
	}

	public String getCalfunname() {
		return format(calfunnameBean.getName());
	}
	
	public void setOperclassdtpname(String operclassdtpname) {
		operclassdtpnameBean.setName(operclassdtpname);
	}

	public String getOperclassdtpname() {
		return format(operclassdtpnameBean.getName());
	}
	
	@Override
	public String toString() {
		
		// Builds one labelled line per value, each ending in a newline, all read through the
		// formatted getters and including the two display names.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		
		sb.append("calfunid : 计算方法 0: 静态1: 动态( SQL ) = [" + getCalfunid() + "]" + nStr);
		sb.append("classtp : 企业组织类型0: 只oper 1: 只emp（DEFAULT ） 2: oper与emp的交集 = [" + getClasstp() + "]" + nStr);
		sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
		sb.append("crtoperid : 创建人ID = [" + getCrtoperid() + "]" + nStr);
		sb.append("crtopernm : 创建人名称 = [" + getCrtopernm() + "]" + nStr);
		sb.append("crtopersessid : 创建人SESSIONID = [" + getCrtopersessid() + "]" + nStr);
		sb.append("crttime : 创建时间 = [" + getCrttime() + "]" + nStr);
		sb.append("lstchgoperid : 最后修改人ID = [" + getLstchgoperid() + "]" + nStr);
		sb.append("lstchgopernm : 最后修改人名称 = [" + getLstchgopernm() + "]" + nStr);
		sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + getLstchgopersessid() + "]" + nStr);
		sb.append("lstchgtime : 最后修改时间 = [" + getLstchgtime() + "]" + nStr);
		sb.append("metadata : 元数据标记 = [" + getMetadata() + "]" + nStr);
		sb.append("operclasscd : 企业组织代码 = [" + getOperclasscd() + "]" + nStr);
		sb.append("operclassdtp : 企业组织数据类型 = [" + getOperclassdtp() + "]" + nStr);
		sb.append("operclassid : 企业组织Id = [" + getOperclassid() + "]" + nStr);
		sb.append("operclassnm : 企业组织名称 = [" + getOperclassnm() + "]" + nStr);
		sb.append("calfunname : 计算方法名称 = [" + getCalfunname() + "]" + nStr);
		sb.append("operclassdtpname : 企业组织数据类型名称 = [" + getOperclassdtpname() + "]" + nStr);

		return sb.toString() ;
	}
	
	/**
	 * Accepts every form: no field is checked here.
	 */
	public boolean isValid() {
		return true;
	}

}
