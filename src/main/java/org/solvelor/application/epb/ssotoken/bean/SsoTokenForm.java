package org.solvelor.application.epb.ssotoken.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoBean;
import org.solvelor.application.epb.sysregsso.bean.SysRegSsoBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Form view that joins one token with its user, registered system and SSO account. Setters store
 * raw values in the owning bean, and getters return them passed through format().
 */
public class SsoTokenForm extends AbstractForm {

	/**
	 * These beans start non-null so every getter works on a fresh form. setbean(null) would make
	 * each token getter throw NullPointerException.
	 */
	private SsoTokenBean bean = new SsoTokenBean();
	private CodeBean enabledNameBean = new CodeBean();
	private UserBean userBean = new UserBean();
	private SysRegSsoBean sysregssoBean = new SysRegSsoBean();
	private SysAcctSsoBean sysacctssoBean = new SysAcctSsoBean();

	private ArrayList ssoTokenList = new ArrayList();

	/**
	 * set ssoTokenList
	 */
	public void setSsoTokenList(ArrayList ssoTokenList) {
		// Stores the caller's list itself, not a copy, so later changes to it show through
		// getSsoTokenList.
		this.ssoTokenList = ssoTokenList;
	}

	/**
	 * get ssoTokenList
	 */
	public ArrayList getSsoTokenList() {
		// Returns the internal list, so callers that modify it change this form's state.
		return this.ssoTokenList;
	}

	/**
	 * set bean
	 */
	public void setbean(SsoTokenBean bean) {
		// Replaces the token bean wholesale, so values set earlier through setAccid and the other
		// token setters are dropped with the old bean.
		this.bean = bean;
	}

	/**
	 * get bean
	 */
	public SsoTokenBean getbean() {
		return this.bean;
	}

	/**
	 * set accid : SSO帐户ID
	 */
	public void setAccid(String accid) {
		this.bean.setAccid(accid);
	}

	/**
	 * get accid : SSO帐户ID
	 */
	public String getAccid() {
		return format(this.bean.getAccid());
	}

	/**
	 * set begintime : 申请时间
	 */
	public void setBegintime(String begintime) {
		this.bean.setBegintime(begintime);
	}

	/**
	 * get begintime : 申请时间
	 */
	public String getBegintime() {
		return format(this.bean.getBegintime());
	}

	/**
	 * set planendtime : 预计失效时间
	 */
	public void setPlanendtime(String planendtime) {
		this.bean.setPlanendtime(planendtime);
	}

	/**
	 * get planendtime : 预计失效时间
	 */
	public String getPlanendtime() {
		return format(this.bean.getPlanendtime());
	}

	/**
	 * set sessionid : 会话ID
	 */
	public void setSessionid(String sessionid) {
		this.bean.setSessionid(sessionid);
	}

	/**
	 * get sessionid : 会话ID
	 */
	public String getSessionid() {
		return format(this.bean.getSessionid());
	}

	/**
	 * set token : 令牌
	 */
	public void setToken(String token) {
		this.bean.setToken(token);
	}

	/**
	 * get token : 令牌
	 */
	public String getToken() {
		return format(this.bean.getToken());
	}

	/**
	 * set tokenid : 令牌ID
	 */
	public void setTokenid(String tokenid) {
		this.bean.setTokenid(tokenid);
	}

	/**
	 * get tokenid : 令牌ID
	 */
	public String getTokenid() {
		return format(this.bean.getTokenid());
	}

	/**
	 * set enabledName : 有效性名称
	 */
	public void setEnabledName(String enabledName) {
		// Only the name is held in enabledNameBean. The enabled code itself is kept in
		// sysacctssoBean through setEnabled.
		this.enabledNameBean.setName(enabledName);
	}

	/**
	 * get enabledName : 有效性名称
	 */
	public String getEnabledName() {
		return format(this.enabledNameBean.getName());
	}

	/**
	 * set userName : 登陆用户名
	 */
	public void setUserName(String userName) {
		this.userBean.setUserName(userName);
	}

	/**
	 * get userName : 登陆用户名
	 */
	public String getUserName() {
		return format(this.userBean.getUserName());
	}

	/**
	 * set realName : 用户真实姓名
	 */
	public void setRealName(String realName) {
		this.userBean.setRealName(realName);
	}

	/**
	 * get realName : 用户真实姓名
	 */
	public String getRealName() {
		return format(this.userBean.getRealName());
	}

	/**
	 * set syscd : 系统代码
	 */
	public void setSyscd(String syscd) {
		this.sysregssoBean.setSyscd(syscd);
	}

	/**
	 * get syscd : 系统代码
	 */
	public String getSyscd() {
		return format(this.sysregssoBean.getSyscd());
	}

	/**
	 * set sysnm : 系统名称
	 */
	public void setSysnm(String sysnm) {
		this.sysregssoBean.setSysnm(sysnm);
	}

	/**
	 * get sysnm : 系统名称
	 */
	public String getSysnm() {
		return format(this.sysregssoBean.getSysnm());
	}

	/**
	 * set ssoacctid : SSO帐户ID
	 */
	public void setSsoacctid(String ssoacctid) {
		// Stored in sysacctssoBean, separate from accid in bean, although both are labelled
		// SSO帐户ID. Setting one never changes the other.
		this.sysacctssoBean.setSsoacctid(ssoacctid);
	}

	/**
	 * get ssoacctid : SSO帐户ID
	 */
	public String getSsoacctid() {
		return format(this.sysacctssoBean.getSsoacctid());
	}

	/**
	 * set sysid : 系统ID
	 */
	public void setSysid(String sysid) {
		this.sysacctssoBean.setSysid(sysid);
	}

	/**
	 * get sysid : 系统ID
	 */
	public String getSysid() {
		return format(this.sysacctssoBean.getSysid());
	}

	/**
	 * set acctcd : 帐户代码
	 */
	public void setAcctcd(String acctcd) {
		this.sysacctssoBean.setAcctcd(acctcd);
	}

	/**
	 * get acctcd : 帐户代码
	 */
	public String getAcctcd() {
		return format(this.sysacctssoBean.getAcctcd());
	}

	/**
	 * set operid : 用户ID
	 */
	public void setOperid(String operid) {
		this.sysacctssoBean.setOperid(operid);
	}

	/**
	 * get operid : 用户ID
	 */
	public String getOperid() {
		return format(this.sysacctssoBean.getOperid());
	}

	/**
	 * set acctnm : 帐户名称
	 */
	public void setAcctnm(String acctnm) {
		this.sysacctssoBean.setAcctnm(acctnm);
	}

	/**
	 * get acctnm : 帐户名称
	 */
	public String getAcctnm() {
		return format(this.sysacctssoBean.getAcctnm());
	}

	/**
	 * set pkikey : 数字签名证书
	 */
	public void setPkikey(String pkikey) {
		this.sysacctssoBean.setPkikey(pkikey);
	}

	/**
	 * get pkikey : 数字签名证书
	 */
	public String getPkikey() {
		return format(this.sysacctssoBean.getPkikey());
	}

	/**
	 * set enabled : 有效性
	 */
	public void setEnabled(String enabled) {
		this.sysacctssoBean.setEnabled(enabled);
	}

	/**
	 * get enabled : 有效性
	 */
	public String getEnabled() {
		return format(this.sysacctssoBean.getEnabled());
	}

	/**
	 * 是否有效
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * get Bean's info
	 * 
	 * @return String
	 */
	@Override
	public String toString() {
		// Built from the getters rather than the fields, so each value appears as format() returns
		// it. There is one line per property, each ending in a newline.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("accid : SSO帐户ID = [" + this.getAccid() + "]" + nStr);
		sb.append("begintime : 申请时间 = [" + this.getBegintime() + "]" + nStr);
		sb.append("planendtime : 预计失效时间 = [" + this.getPlanendtime() + "]"
				+ nStr);
		sb.append("sessionid : 会话ID = [" + this.getSessionid() + "]" + nStr);
		sb.append("token : 令牌 = [" + this.getToken() + "]" + nStr);
		sb.append("tokenid : 令牌ID = [" + this.getTokenid() + "]" + nStr);
		sb.append("enabledName : 有效性名称 = [" + this.getEnabledName() + "]" + nStr);
		sb.append("userName : 登陆用户名 = [" + this.getUserName() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + this.getRealName() + "]" + nStr);
		sb.append("syscd : 系统代码 = [" + this.getSyscd() + "]" + nStr);
		sb.append("sysnm : 系统名称 = [" + this.getSysnm() + "]" + nStr);
		sb.append("ssoacctid : SSO帐户ID = [" + this.getSsoacctid() + "]" + nStr);
		sb.append("sysid : 系统ID = [" + this.getSysid() + "]" + nStr);
		sb.append("acctcd : 帐户代码 = [" + this.getAcctcd() + "]" + nStr);
		sb.append("operid : 用户ID = [" + this.getOperid() + "]" + nStr);
		sb.append("acctnm : 帐户名称 = [" + this.getAcctnm() + "]" + nStr);
		sb.append("pkikey : 数字签名证书 = [" + this.getPkikey() + "]" + nStr);
		sb.append("enabled : 有效性 = [" + this.getEnabled() + "]" + nStr);
		return sb.toString();
	}
}
