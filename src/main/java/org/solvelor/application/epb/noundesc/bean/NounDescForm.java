/*
 * Carries one ADM_NOUNDESC row as three strings: code, name and description text. Getters return
 * values through the inherited format method. toString renders all three fields for DAO error
 * messages, and isValid accepts any content.
 */
package org.solvelor.application.epb.noundesc.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 数据项描述 (ADM_NOUNDESC) 的Form.<br>
 */
public class NounDescForm extends AbstractForm {

	/** 数据项代码 */
	private String nouncd = null;

	/** 数据项名称 */
	private String nounname = null;

	/** 描述内容 */
	private String context = null;

	public NounDescForm() {
	}

	public void setNouncd(String nouncd) {
		this.nouncd = nouncd;
	}

	public String getNouncd() {
		return format(nouncd);
	}

	public void setNounname(String nounname) {
		this.nounname = nounname;
	}

	public String getNounname() {
		return format(nounname);
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getContext() {
		return format(context);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("nouncd : 数据项代码 = [" + getNouncd() + "]" + nStr);
		sb.append("nounname : 数据项名称 = [" + getNounname() + "]" + nStr);
		sb.append("context : 描述内容 = [" + getContext() + "]" + nStr);
		return sb.toString();
	}

	public boolean isValid() {
		return true;
	}
}
