/*
 * Wraps one InfoStructBean as a form. Each setter writes straight into the bean, while each getter
 * passes the bean's value through the inherited format method before returning it. It also holds a
 * list that callers fill and read themselves. InfoStructXMLForm builds one instance per XML ITEM
 * and reads it back through the formatted getters.
 */
package org.solvelor.application.console.infostruct.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class InfoStructForm extends AbstractForm {

	/**
	 * Created up front so the setters can be called before setbean without a null bean.
	 */
	private InfoStructBean bean = new InfoStructBean();

	private ArrayList al = new ArrayList();

	public void setInfoStructList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getInfoStructList() {
		return al;
	}

	public InfoStructForm() {
	}

	/**
	 * Stores the caller's bean by reference, so later setter calls on this form change that same
	 * object.
	 */
	public void setbean(InfoStructBean bean) {
		this.bean = bean;
	}

	public InfoStructBean getbean() {
		return this.bean;
	}

	public void setStrid(String strid) {
		bean.setStrid(strid);
	}

	public String getStrid() {
		return format(bean.getStrid());
	}

	public void setStrcd(String strcd) {
		bean.setStrcd(strcd);
	}

	public String getStrcd() {
		return format(bean.getStrcd());
	}

	public void setStrnm(String strnm) {
		bean.setStrnm(strnm);
	}

	public String getStrnm() {
		return format(bean.getStrnm());
	}

	public void setComm(String comm) {
		bean.setComm(comm);
	}

	public String getComm() {
		return format(bean.getComm());
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		// Goes through the getters, so each value printed is the formatted one, not the raw bean
		// field.
		sb.append("strid : 结构ID = [" + getStrid() + "]" + nStr);
		sb.append("strcd : 结构代码 = [" + getStrcd() + "]" + nStr);
		sb.append("strnm : 结构名称 = [" + getStrnm() + "]" + nStr);
		sb.append("comm : 备注 = [" + getComm() + "]" + nStr);

		return sb.toString();
	}

	public boolean isValid() {
		return true;
	}
}
