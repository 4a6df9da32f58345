/*
 * Holds one operator's security-attribute record as strings. The setters store raw values, while
 * every getter passes its field through the inherited format(...) call before returning it.
 * toString is built from those getters, and isValid accepts any state, so the form carries data
 * but enforces no rules of its own.
 */
package org.solvelor.application.epb.operaso.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 操作员安全属性 (ADM_OPER_ASO, read through V_ADM_OPERATOR) 的Form.
 */
public class OperAsoForm extends AbstractForm {

	/** 安全属性ID */
	private String asoid = null;

	/** 是否锁定 */
	private String islocked = null;

	/** 操作员ID */
	private String operid = null;

	/** 密码最后修改时间 */
	private String passwdltchgtime = null;

	/** 用户姓名 (V_ADM_OPERATOR.username) */
	private String realName = null;

	/** 登录名 (V_ADM_OPERATOR.login_name) */
	private String userName = null;

	/** 是否启用 */
	private String enabled = null;

	public OperAsoForm() {
	}

	public void setAsoid(String asoid) {
		this.asoid = asoid;
	}

	public String getAsoid() {
		// Unlike the setter, which stores the reference as given, each getter returns format's
		// result, so what a caller reads back is not necessarily the object that was set; the
		// other six getters follow the same pattern.
		return format(asoid);
	}

	public void setIslocked(String islocked) {
		this.islocked = islocked;
	}

	public String getIslocked() {
		return format(islocked);
	}

	public void setOperid(String operid) {
		this.operid = operid;
	}

	public String getOperid() {
		return format(operid);
	}

	public void setPasswdltchgtime(String passwdltchgtime) {
		this.passwdltchgtime = passwdltchgtime;
	}

	public String getPasswdltchgtime() {
		return format(passwdltchgtime);
	}

	/**
	 * realName takes the view's username column and userName takes login_name, so mapping code
	 * must pair them exactly as the field comments say.
	 */
	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRealName() {
		return format(realName);
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return format(userName);
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getEnabled() {
		return format(enabled);
	}

	/**
	 * Reads through the getters rather than the fields, so each line shows the formatted value,
	 * one field per line as name = [value].
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("asoid = [" + getAsoid() + "]" + nStr);
		sb.append("islocked = [" + getIslocked() + "]" + nStr);
		sb.append("operid = [" + getOperid() + "]" + nStr);
		sb.append("passwdltchgtime = [" + getPasswdltchgtime() + "]" + nStr);
		sb.append("realName = [" + getRealName() + "]" + nStr);
		sb.append("userName = [" + getUserName() + "]" + nStr);
		sb.append("enabled = [" + getEnabled() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * No field is checked, so every instance reports itself valid, including one whose fields are
	 * all unset.
	 */
	public boolean isValid() {
		return true;
	}
}
