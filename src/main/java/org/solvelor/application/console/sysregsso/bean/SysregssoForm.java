/*
 * Presents one SysregssoBean to the screen layer: every field setter writes straight into the
 * wrapped bean, and every getter reads it back through the inherited format call. The display name
 * of the enabled flag is kept apart in a CodeBean. A raw list field can carry a whole set of rows,
 * such as the forms SysregssoXMLForm builds.
 */
package org.solvelor.application.console.sysregsso.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class SysregssoForm extends AbstractForm {

	private SysregssoBean bean = new SysregssoBean();

	//可用性:根据enable获取name,放在这里
	private CodeBean enabledNameBean = new CodeBean();

	private ArrayList al = new ArrayList();

	public void setSysregssoList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getSysregssoList() {
		return this.al;
	}

	/**
	 * Replaces the wrapped bean, so later field setters write into the new instance and the old
	 * one is no longer touched.
	 */
	public void setbean(SysregssoBean bean) {
		this.bean = bean;
	}

	public SysregssoBean getbean() {
		return this.bean;
	}

	public void setSysid(String sysid) {
		bean.setSysid(sysid);
	}

	public String getSysid() {
		return format(bean.getSysid());
	}

	public void setSyscd(String syscd) {
		bean.setSyscd(syscd);
	}

	public String getSyscd() {
		return format(bean.getSyscd());
	}

	public void setSysnm(String sysnm) {
		bean.setSysnm(sysnm);
	}

	public String getSysnm() {
		return format(bean.getSysnm());
	}

	public void setEnabled(String enabled) {
		bean.setEnabled(enabled);
	}

	public String getEnabled() {
		return format(bean.getEnabled());
	}

	//可用性:根据enable获取name,放在这里
	public void setEnabledName(String enabledName) {
		enabledNameBean.setName(enabledName);
	}

	/**
	 * Reads from the CodeBean, not from the wrapped bean, so this value is not serialized with the
	 * SysregssoBean.
	 */
	public String getEnabledName() {
		return format(enabledNameBean.getName());
	}

	/**
	*在屏幕上看的好看
	*/
	public String toString() {
		// Builds one labelled line per field through the formatting getters, so the text shows
		// what the screen would show.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("sysid : 系统ID = [" + getSysid() + "]" + nStr);
		sb.append("syscd : 系统代码 = [" + getSyscd() + "]" + nStr);
		sb.append("sysnm : 系统名称 = [" + getSysnm() + "]" + nStr);
		sb.append("enabled : 有效性 = [" + getEnabled() + "]" + nStr);
		sb.append("enabledName : 可用性名称 = [" + getEnabledName() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Returns true in every state, so nothing in this form stops a submit.
	 */
	public boolean isValid() {
		return true;
	}
}
