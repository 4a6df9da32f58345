/*
 * Backs a screen for the system-account SSO mapping: one SysAcctSsoBean holds the mapping columns,
 * while separate CodeBean, UserBean and SysRegSsoBean instances hold display-only values such as
 * the enabled label, the user's login and real names, and the system code and name. Each setter
 * writes the raw value straight into the matching nested bean, and each getter reads it back
 * through the inherited format call, so the form keeps no copies of its own. The list field
 * carries rows for list pages, and toString dumps every property for logging.
 */
package org.solvelor.application.epb.sysacctsso.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.sysregsso.bean.SysRegSsoBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**系统帐户SSO映像form
 */

public class SysAcctSsoForm extends AbstractForm {
	/**
	 * Starts as an empty bean so the delegating accessors work before setbean is ever called; all
	 * fifteen mapping properties from acctcd to sysid read and write this one object.
	 */
	private SysAcctSsoBean bean = new SysAcctSsoBean();
	/**
	 * Kept apart from hasUserBean even though both are CodeBean, because each stores its value in
	 * the name slot; sharing one instance would let setHasUser overwrite the enabled label.
	 */
	private CodeBean enabledNameBean = new CodeBean();
	/**
	 * Shared by userName, realName and sortseq; these are not part of the mapping bean, so setbean
	 * leaves them untouched.
	 */
	private UserBean userBean = new UserBean();
	private CodeBean hasUserBean = new CodeBean();
	/**
	 * Holds syscd and sysnm only; like userBean it survives a setbean call unchanged.
	 */
	private SysRegSsoBean sysregssoBean = new SysRegSsoBean();

	/**
	 * Raw list with no element type; it starts empty rather than null, so a page can iterate it
	 * even when nothing has filled it.
	 */
	private ArrayList sysAcctSsoList = new ArrayList();
	
	/**set方法
	 */
	public void setSysAcctSsoList(ArrayList sysAcctSsoList) {
		// Stores the caller's list reference itself, so later changes to that list show through
		// this form, and passing null replaces the empty default.
		this.sysAcctSsoList = sysAcctSsoList;
	}
	/**get方法
	 */
	public ArrayList getSysAcctSsoList() {
		return sysAcctSsoList;
	}
	
	/**set方法
	 * bean 系统帐户SSO映像bean
	 */
	public void setbean(SysAcctSsoBean bean) {
		// Swaps in the whole mapping record at once; every later acctcd-to-sysid call goes to the
		// new object, and a null here makes those calls throw NullPointerException.
		this.bean = bean;
	}
	/**get方法
	 * bean 系统帐户SSO映像bean
	 */
	public SysAcctSsoBean getbean() {
		return bean;
	}
	
	/**set方法
	 * acctcd 帐户代码
	 */
	public void setAcctcd(String acctcd) {
		this.bean.setAcctcd(acctcd);
	}
	/**get方法
	 * acctcd 帐户代码
	 */
	public String getAcctcd() {
		// The same pattern holds for every getter below: the stored value goes through format
		// before it is returned, so callers get format's result rather than the raw field.
		return format(bean.getAcctcd());
	}
	
	/**set方法
	 * acctnm 帐户名称
	 */
	public void setAcctnm(String acctnm) {
		this.bean.setAcctnm(acctnm);
	}
	/**get方法
	 * acctnm 帐户名称
	 */
	public String getAcctnm() {
		return format(bean.getAcctnm());
	}
	
	/**set方法
	 * crtoperid 创建人ID
	 */
	public void setCrtoperid(String crtoperid) {
		this.bean.setCrtoperid(crtoperid);
	}
	/**get方法
	 * crtoperid 创建人ID
	 */
	public String getCrtoperid() {
		return format(bean.getCrtoperid());
	}
	
	/**set方法
	 * crtopernm 创建人名称
	 */
	public void setCrtopernm(String crtopernm) {
		this.bean.setCrtopernm(crtopernm);
	}
	/**get方法
	 * crtopernm 创建人名称
	 */
	public String getCrtopernm() {
		return format(bean.getCrtopernm());
	}
	
	/**set方法
	 * crtopersessid 创建人SESSIONID
	 */
	public void setCrtopersessid(String crtopersessid) {
		this.bean.setCrtopersessid(crtopersessid);
	}
	/**get方法
	 * crtopersessid 创建人SESSIONID
	 */
	public String getCrtopersessid() {
		return format(bean.getCrtopersessid());
	}
	
	/**set方法
	 * crttime 创建时间
	 */
	public void setCrttime(String crttime) {
		this.bean.setCrttime(crttime);
	}
	/**get方法
	 * crttime 创建时间
	 */
	public String getCrttime() {
		return format(bean.getCrttime());
	}
	
	/**set方法
	 * enabled 有效性
	 */
	public void setEnabled(String enabled) {
		this.bean.setEnabled(enabled);
	}
	/**get方法
	 * enabled 有效性
	 */
	public String getEnabled() {
		return format(bean.getEnabled());
	}
	
	/**set方法
	 * lstchgoperid 最后修改人ID
	 */
	public void setLstchgoperid(String lstchgoperid) {
		this.bean.setLstchgoperid(lstchgoperid);
	}
	/**get方法
	 * lstchgoperid 最后修改人ID
	 */
	public String getLstchgoperid() {
		return format(bean.getLstchgoperid());
	}
	
	/**set方法
	 * lstchgopernm 最后修改人名称
	 */
	public void setLstchgopernm(String lstchgopernm) {
		this.bean.setLstchgopernm(lstchgopernm);
	}
	/**get方法
	 * lstchgopernm 最后修改人名称
	 */
	public String getLstchgopernm() {
		return format(bean.getLstchgopernm());
	}
	
	/**set方法
	 * lstchgopersessid 最后修改人SESSIONID
	 */
	public void setLstchgopersessid(String lstchgopersessid) {
		this.bean.setLstchgopersessid(lstchgopersessid);
	}
	/**get方法
	 * lstchgopersessid 最后修改人SESSIONID
	 */
	public String getLstchgopersessid() {
		return format(bean.getLstchgopersessid());
	}
	
	/**set方法
	 * lstchgtime 最后修改时间
	 */
	public void setLstchgtime(String lstchgtime) {
		this.bean.setLstchgtime(lstchgtime);
	}
	/**get方法
	 * lstchgtime 最后修改时间
	 */
	public String getLstchgtime() {
		return format(bean.getLstchgtime());
	}
	
	/**set方法
	 * operid 本系统帐户ID
	 */
	public void setOperid(String operid) {
		this.bean.setOperid(operid);
	}
	/**get方法
	 * operid 本系统帐户ID
	 */
	public String getOperid() {
		return format(bean.getOperid());
	}
	
	/**set方法
	 * pkikey 数字签名证书
	 */
	public void setPkikey(String pkikey) {
		this.bean.setPkikey(pkikey);
	}
	/**get方法
	 * pkikey 数字签名证书
	 */
	public String getPkikey() {
		return format(bean.getPkikey());
	}
	
	/**set方法
	 * ssoacctid SSO帐户ID
	 */
	public void setSsoacctid(String ssoacctid) {
		this.bean.setSsoacctid(ssoacctid);
	}
	/**get方法
	 * ssoacctid SSO帐户ID
	 */
	public String getSsoacctid() {
		return format(bean.getSsoacctid());
	}
	
	/**set方法
	 * sysid 系统ID
	 */
	public void setSysid(String sysid) {
		this.bean.setSysid(sysid);
	}
	/**get方法
	 * sysid 系统ID
	 */
	public String getSysid() {
		return format(bean.getSysid());
	}	

	/**set方法
	 * enabled的name属性
	 * @param enabledName
	 */
	public void setEnabledName(String enabledName) {
		this.enabledNameBean.setName(enabledName);
	}
	/**get方法
	 * enabled的name属性
	 */
	public String getEnabledName() {
		return format(enabledNameBean.getName());
	}
	
	/**set方法
	 * 用户登录名
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userBean.setUserName(userName);
	}
	/**get方法
	 * 用户登录名
	 */
	public String getUserName() {
		return format(userBean.getUserName());
	}

	/**set方法
	 * 用户真实姓名
	 * @param realName
	 */
	public void setRealName(String realName) {
		this.userBean.setRealName(realName);
	}
	/**get方法
	 * 用户真实姓名
	 */
	public String getRealName() {
		return format(userBean.getRealName());
	}
	/**set方法
	 * 排序
	 * @param sortseq
	 */
	public void setSortseq(String sortseq) {
		this.userBean.setSortseq(sortseq);
	}
	/**get方法
	 * 排序
	 */
	public String getSortseq() {
		return format(userBean.getSortseq());
	}
	
	/**set方法
	 * 是否包含用户 0是1否
	 * @param hasUser
	 */
	public void setHasUser(String hasUser) {
	    // Stored in the CodeBean's name property, the same slot getHasUser reads back.
	    this.hasUserBean.setName(hasUser);
	}
	/**get方法
	 * 是否包含用户 0是1否
	 */
	public String getHasUser() {
	    return format(hasUserBean.getName());
	}	
	/**
	 * 系统代码
	 * @param syscd
	 */
	public void setSyscd(String syscd) {
	    this.sysregssoBean.setSyscd(syscd);
	}
	
	/**
	 * 系统代码
	 */
	public String getSyscd() {
	    return format(this.sysregssoBean.getSyscd());
	}	
	
	/**
	 * 系统名称
	 * @param sysnm
	 */
	public void setSysnm(String sysnm) {
	    this.sysregssoBean.setSysnm(sysnm);
	}
	
	/**
	 * 系统名称
	 */
	public String getSysnm() {
	    return format(this.sysregssoBean.getSysnm());
	}

	/**
	 * 取出对象的内容用于LOG
	 */
	@Override
	public String toString() {
		// Each line is built from the getters, so the log shows formatted values in a fixed order,
		// mapping fields first and display-only values after; a property added to the form appears
		// here only if a line is added by hand.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("acctcd : 帐户代码 = [" + this.getAcctcd() + "]" + nStr);
		sb.append("acctnm : 帐户名称 = [" + this.getAcctnm() + "]" + nStr);
		sb.append("crtoperid : 创建人ID = [" + this.getCrtoperid() + "]" + nStr);
		sb.append("crtopernm : 创建人名称 = [" + this.getCrtopernm() + "]" + nStr);
		sb.append("crtopersessid : 创建人SESSIONID = [" + this.getCrtopersessid() + "]" + nStr);
		sb.append("crttime : 创建时间 = [" + this.getCrttime() + "]" + nStr);
		sb.append("enabled : 有效性 = [" + this.getEnabled() + "]" + nStr);
		sb.append("lstchgoperid : 最后修改人ID = [" + this.getLstchgoperid() + "]" + nStr);
		sb.append("lstchgopernm : 最后修改人名称 = [" + this.getLstchgopernm() + "]" + nStr);
		sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + this.getLstchgopersessid() + "]" + nStr);
		sb.append("lstchgtime : 最后修改时间 = [" + this.getLstchgtime() + "]" + nStr);
		sb.append("operid : 本系统帐户ID = [" + this.getOperid() + "]" + nStr);
		sb.append("pkikey : 数字签名证书 = [" + this.getPkikey() + "]" + nStr);
		sb.append("ssoacctid : SSO帐户ID = [" + this.getSsoacctid() + "]" + nStr);
		sb.append("sysid : 系统ID = [" + this.getSysid() + "]" + nStr);
		sb.append("enabledName : 可用性名称 = [" + this.getEnabledName() + "]" + nStr);
		sb.append("userName : 登陆用户名 = [" + this.getUserName() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + this.getRealName() + "]" + nStr);
		sb.append("sortseq : 排序 = [" + this.getSortseq() + "]" + nStr);
		sb.append("hasUser : 是否包含用户 0是1否 = [" + this.getHasUser() + "]" + nStr);	
		sb.append("syscd : 系统代码 = [" + this.getSyscd() + "]" + nStr);
		sb.append("sysnm : 系统名称 = [" + this.getSysnm() + "]" + nStr);				
	return sb.toString();	
	}
	
	   /**
     * 判断表单数据是否有效
     */
    public boolean isValid(){
        // No field is checked; the result is true for any state of the form.
        return true;
    }
}
