/*
 * Wraps one AdtResourceBean together with a separate list of resources. Each field setter writes
 * straight through to the bean, and each getter reads from it and passes the value through the
 * inherited format method. BaseAdtResource builds its DAO from this form, so the bean held here is
 * the one that DAO receives.
 */
package org.solvelor.application.epb.adtresource.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * EPB权限管理模块 -- 权限管理--审计资源信息管理Form
 *
 */
public class AdtResourceForm extends AbstractForm {

	/**
	 * Starts as a fresh bean, so the field setters never meet a null bean unless setbean is given
	 * null.
	 */
	private AdtResourceBean bean = new AdtResourceBean() ;
	/**
	 * Starts empty rather than null; setAdtResourceList replaces the reference without copying it.
	 */
	private ArrayList al = new ArrayList() ;
	
	public AdtResourceForm () {
		super() ;
	}
	
	public void setAdtResourceList(ArrayList al) {
		this.al = al ;
	}
	
	public ArrayList getAdtResourceList() {
		return al ;
	}
	
	/**
	 * Replaces the wrapped bean, so later field setters write into the new bean and the old one is
	 * left unchanged.
	 */
	public void setbean(AdtResourceBean bean) {
		this.bean = bean ;
	}
	
	public AdtResourceBean getbean() {
		return bean ;
	}
	
	public void setAdtresid(String adtresid) {
		bean.setAdtresid(adtresid) ;
	}
	
	/**
	 * Reading through getbean() returns the raw value, without the format step applied here.
	 */
	public String getAdtresid() {
		return format(bean.getAdtresid()) ;
	}
	
	public void setCrtoperid(String crtoperid) {
		bean.setCrtoperid(crtoperid) ;
	}
	
	public String getCrtoperid() {
		return format(bean.getCrtoperid()) ;
	}
	
	public void setCrtopernm(String crtopernm) {
		bean.setCrtopernm(crtopernm) ;
	}
	
	public String getCrtopernm() {
		return format(bean.getCrtopernm()) ;
	}
	
	public void setCrtopersessid(String crtopersessid) {
		bean.setCrtopersessid(crtopersessid) ;
	}
	
	public String getCrtopersessid() {
		return format(bean.getCrtopersessid()) ;
	}
	
	public void setCrttime(String crttime) {
		bean.setCrttime(crttime) ;
	}
	
	public String getCrttime() {
		return format(bean.getCrttime()) ;
	}
	
	public void setLstchgoperid(String lstchgoperid) {
		bean.setLstchgoperid(lstchgoperid) ;
	}
	
	public String getLstchgoperid() {
		return format(bean.getLstchgoperid()) ;
	}
	
	public void setLstchgopernm(String lstchgopernm) {
		bean.setLstchgopernm(lstchgopernm) ;
	}
	
	public String getLstchgopernm() {
		return format(bean.getLstchgopernm()) ;
	}
	
	public void setLstchgopersessid(String lstchgopersessid) {
		bean.setLstchgopersessid(lstchgopersessid) ;
	}
	
	public String getLstchgopersessid() {
		return format(bean.getLstchgopersessid()) ;
	}
	
	public void setLstchgtime(String lstchgtime) {
		bean.setLstchgtime(lstchgtime) ;
	}
	
	public String getLstchgtime() {
		return format(bean.getLstchgtime()) ;
	}
	
	public void setRescd(String rescd) {
		bean.setRescd(rescd) ;
	}
	
	public String getRescd() {
		return format(bean.getRescd()) ;
	}
	
	public void setResnm(String resnm) {
		bean.setResnm(resnm) ;
	}
	
	public String getResnm() {
		return format(bean.getResnm()) ;
	}
	
	@Override
	public String toString() {
		// Writes one line per field, each holding the name, a label and the formatted value in
		// brackets, in declaration order.
		StringBuffer sb = new StringBuffer() ;
		String nStr = "\n";
		sb.append("adtresid : 审计资源ID = [" + this.getAdtresid() + "]" + nStr);
		sb.append("crtoperid : 创建人ID = [" + this.getCrtoperid() + "]" + nStr);
		sb.append("crtopernm : 创建人名称 = [" + this.getCrtopernm() + "]" + nStr);
		sb.append("crtopersessid : 创建人SESSIONID = [" + this.getCrtopersessid() + "]" + nStr);
		sb.append("crttime : 创建时间 = [" + this.getCrttime() + "]" + nStr);
		sb.append("lstchgoperid : 最后修改人ID = [" + this.getLstchgoperid() + "]" + nStr);
		sb.append("lstchgopernm : 最后修改人名称 = [" + this.getLstchgopernm() + "]" + nStr);
		sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + this.getLstchgopersessid() + "]" + nStr);
		sb.append("lstchgtime : 最后修改时间 = [" + this.getLstchgtime() + "]" + nStr);
		sb.append("rescd : 资源代码 = [" + this.getRescd() + "]" + nStr);
		sb.append("resnm : 资源名称 = [" + this.getResnm() + "]" + nStr);
		return sb.toString();
	}
	
	/**
	 * Accepts every form unconditionally; no field is checked.
	 */
	public boolean isValid() {
		return true ;
	}
}
