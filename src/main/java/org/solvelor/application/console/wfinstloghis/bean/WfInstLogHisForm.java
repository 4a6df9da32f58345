/*
 * Flattens four beans into one set of properties: the WfInstLogHisBean holds the record fields,
 * while consume, realName, wfcode and wfname are routed to a CodeBean, UserBean and WfDefineBean.
 * Each getter passes the stored value through format, inherited from AbstractForm, before
 * returning it. toString builds a labelled dump through those same getters. The list field carries
 * rows separately from the single-record beans.
 */
package org.solvelor.application.console.wfinstloghis.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.wfdefine.bean.WfDefineBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfInstLogHisForm extends AbstractForm {

	/**
	 * Starts non-null so the delegating setters work before setbean is called; setbean replaces
	 * it, and passing null makes every record accessor throw NullPointerException.
	 */
	private WfInstLogHisBean bean = new WfInstLogHisBean();

	private CodeBean consumeBean = new CodeBean();
	private UserBean userBean = new UserBean();
	private WfDefineBean wfDefineBean = new WfDefineBean();

	/**
	 * Raw ArrayList with no fixed element type; the setter stores the caller's reference, so later
	 * changes to that list show here.
	 */
	private ArrayList wfInstLogHisList = new ArrayList();

	public void setWfInstLogHisList(ArrayList wfInstLogHisList) {
		this.wfInstLogHisList = wfInstLogHisList;
	}

	public ArrayList getWfInstLogHisList() {
		return this.wfInstLogHisList;
	}

	public void setbean(WfInstLogHisBean bean) {
		this.bean = bean;
	}

	public WfInstLogHisBean getbean() {
		return this.bean;
	}

	public void setWfinstid(String wfinstid) {
		this.bean.setWfinstid(wfinstid);
	}

	public String getWfinstid() {
		return format(this.bean.getWfinstid());
	}

	public void setWfid(String wfid) {
		this.bean.setWfid(wfid);
	}

	public String getWfid() {
		return format(this.bean.getWfid());
	}

	public void setInitoperid(String initoperid) {
		this.bean.setInitoperid(initoperid);
	}

	public String getInitoperid() {
		return format(this.bean.getInitoperid());
	}

	public void setBegintime(String begintime) {
		this.bean.setBegintime(begintime);
	}

	public String getBegintime() {
		return format(this.bean.getBegintime());
	}

	public void setEndtime(String endtime) {
		this.bean.setEndtime(endtime);
	}

	public String getEndtime() {
		return format(this.bean.getEndtime());
	}

	public void setExpendcnt(String expendcnt) {
		this.bean.setExpendcnt(expendcnt);
	}

	public String getExpendcnt() {
		return format(this.bean.getExpendcnt());
	}

	public void setWfinstcontext(String wfinstcontext) {
		this.bean.setWfinstcontext(wfinstcontext);
	}

	public String getWfinstcontext() {
		return format(this.bean.getWfinstcontext());
	}

	/**
	 * These four properties live outside WfInstLogHisBean, so setbean neither carries nor resets
	 * them.
	 */
	public void setConsume(String consume) {
		this.consumeBean.setName(consume);
	}

	public String getConsume() {
		return format(this.consumeBean.getName());
	}

	public void setRealName(String realName) {
		this.userBean.setRealName(realName);
	}

	public String getRealName() {
		return format(this.userBean.getRealName());
	}

	public void setWfcode(String wfcode) {
		this.wfDefineBean.setWfcode(wfcode);
	}

	public String getWfcode() {
		return format(this.wfDefineBean.getWfcode());
	}

	public void setWfname(String wfname) {
		this.wfDefineBean.setWfname(wfname);
	}

	public String getWfname() {
		return format(this.wfDefineBean.getWfname());
	}

	@Override
	public String toString() {

		// Appends eleven lines, each built as name, " : ", an escaped label, " = [", the getter
		// result, "]" and a newline, so values appear in formatted form.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("wfinstid : \u6d41\u7a0b\u5b9e\u4f8b\u5316ID = [" + getWfinstid() + "]" + nStr);
		sb.append("wfid : \u6d41\u7a0bID = [" + getWfid() + "]" + nStr);
		sb.append("initoperid : \u6d41\u7a0b\u53d1\u8d77\u4ebaID = [" + getInitoperid() + "]" + nStr);
		sb.append("begintime : \u53d1\u8d77\u65f6\u95f4 = [" + getBegintime() + "]" + nStr);
		sb.append("endtime : \u7ed3\u675f\u65f6\u95f4 = [" + getEndtime() + "]" + nStr);
		sb.append("expendcnt : \u8017\u65f6 = [" + getExpendcnt() + "]" + nStr);
		sb.append("wfinstcontext : \u6458\u8981 = [" + getWfinstcontext() + "]" + nStr);
		sb.append("consume : \u8017\u65f6\uff08\u4e2d\u6587\uff09 = [" + getConsume() + "]" + nStr);
		sb.append("realName : \u7528\u6237\u771f\u5b9e\u59d3\u540d = [" + getRealName() + "]" + nStr);
		sb.append("wfcode : \u6d41\u7a0b\u4ee3\u7801 = [" + getWfcode() + "]" + nStr);
		sb.append("wfname : \u6d41\u7a0b\u540d\u79f0 = [" + getWfname() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Returns true whatever the fields hold, so no property is required.
	 */
	public boolean isValid() {
		return true;
	}
}
