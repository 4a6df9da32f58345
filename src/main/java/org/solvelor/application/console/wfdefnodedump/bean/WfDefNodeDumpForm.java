/*
 * Backs the client form for one node jump record by spreading its fields over three held beans:
 * the jump record bean, a node bean and a code bean. Form setters write straight into those beans,
 * and getters read them back through the inherited format method. The form also holds a list for
 * the record list view, and toString dumps all ten form fields through those same getters.
 */
package org.solvelor.application.console.wfdefnodedump.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 流程定义节点跳转方向表单对象，在与客户端交互时封装流程定义节点跳转方向数据。
 * 
 */
public class WfDefNodeDumpForm extends AbstractForm {

	/**
	 * Replaced wholesale by setbean, and the detail setters write into whichever instance is
	 * current, so calling setbean after setting fields drops those values.
	 */
	private WfDefNodeDumpBean bean = new WfDefNodeDumpBean();

	/**
	 * No setter replaces this bean, so it is reached only through the node name, order and jump
	 * mark accessors below.
	 */
	private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();

	/**
	 * Only the value of this CodeBean is read or written by the form.
	 */
	private CodeBean endnodemarkValueBean = new CodeBean();

	/**
	 * Raw list that starts empty rather than null; setWfDefNodeDumpList stores whatever it is
	 * given, null included.
	 */
	private ArrayList al = new ArrayList();

	public WfDefNodeDumpForm() {
	}

	public void setWfDefNodeDumpList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getWfDefNodeDumpList() {
		return this.al;
	}

	/**
	 * Keeps the caller's reference, so later setter calls on the form also change that caller's
	 * object.
	 */
	public void setbean(WfDefNodeDumpBean bean) {
		this.bean = bean;
	}

	public WfDefNodeDumpBean getbean() {
		return bean;
	}

	//详细信息区的setter、getter方法

	public void setWfnodeid(java.lang.String wfnodeid) {
		this.bean.setWfnodeid(wfnodeid);
	}

	public java.lang.String getWfnodeid() {
		// Every getter returns the stored value after passing it through format, so the text can
		// differ from what was set; getbean gives the raw record values.
		return this.format(bean.getWfnodeid());
	}
	public void setDumpnodeid(java.lang.String dumpnodeid) {
		this.bean.setDumpnodeid(dumpnodeid);
	}

	public java.lang.String getDumpnodeid() {
		return this.format(bean.getDumpnodeid());
	}
	public void setDumpway(java.lang.String dumpway) {
		this.bean.setDumpway(dumpway);
	}

	public java.lang.String getDumpway() {
		return this.format(bean.getDumpway());
	}
	public void setExpiatemethod(java.lang.String expiatemethod) {
		this.bean.setExpiatemethod(expiatemethod);
	}

	public java.lang.String getExpiatemethod() {
		return this.format(bean.getExpiatemethod());
	}
	public void setNodeoperstatId(java.lang.String nodeoperstatId) {
		this.bean.setNodeoperstatId(nodeoperstatId);
	}

	public java.lang.String getNodeoperstatId() {
		return this.format(bean.getNodeoperstatId());
	}
	public void setChgdatapri(java.lang.String chgdatapri) {
		this.bean.setChgdatapri(chgdatapri);
	}

	public java.lang.String getChgdatapri() {
		return this.format(bean.getChgdatapri());
	}
	//流程节点表

	public void setWfnodename(java.lang.String wfnodename) {
		this.wfDefNodeBean.setWfnodename(wfnodename);
	}

	public java.lang.String getWfnodename() {
		return this.format(wfDefNodeBean.getWfnodename());
	}
	public void setSortseq(java.lang.String sortseq) {
		this.wfDefNodeBean.setSortseq(sortseq);
	}

	public java.lang.String getSortseq() {
		return this.format(wfDefNodeBean.getSortseq());
	}
	//是否跳过

	public void setJumpmark(java.lang.String jumpmark) {
		this.wfDefNodeBean.setJumpmark(jumpmark);
	}

	public java.lang.String getJumpmark() {
		return this.format(wfDefNodeBean.getJumpmark());
	}
	//是否结束

	public void setEndnodemarkValue(java.lang.String endnodemarkValue) {
		this.endnodemarkValueBean.setValue(endnodemarkValue);
	}

	public java.lang.String getEndnodemarkValue() {
		return this.format(endnodemarkValueBean.getValue());
	}

	/**
	 * Always returns true, so the form adds no field checks.
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * Uses the getters rather than the fields, so each value appears after format, one field per
	 * line ending in a newline.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		final String nStr = "\n";
		sb.append("wfnodeid : 节点ID = [" + this.getWfnodeid() + "]" + nStr);
		sb.append("dumpnodeid : 跳转节点ID = [" + this.getDumpnodeid() + "]" + nStr);
		sb.append("dumpway : 跳转方向代码 = [" + this.getDumpway() + "]" + nStr);
		sb.append("expiatemethod : 跳转业务补偿方法名称 = [" + this.getExpiatemethod() + "]" + nStr);
		sb.append("nodeoperstatId : 节点处理状态ID = [" + this.getNodeoperstatId() + "]" + nStr);
		sb.append("chgdatapri : 数据修改标记 = [" + this.getChgdatapri() + "]" + nStr);
		sb.append("wfnodename : 节点名称 = [" + this.getWfnodename() + "]" + nStr);
		sb.append("sortseq : 节点顺序 = [" + this.getSortseq() + "]" + nStr);
		sb.append("jumpmark : 是否被跳过 = [" + this.getJumpmark() + "]" + nStr);
		sb.append("endnodemarkValue : 结束节点值 = [" + this.getEndnodemarkValue() + "]" + nStr);
		return sb.toString();
	}
}
