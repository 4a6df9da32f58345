/*
 * Carries the two key values wfnodeid and dataid for WfDefNodeEntryDAO. Both getters pass the
 * stored value through the inherited format, and toString builds the parameter dump shown in that
 * DAO's error messages.
 */
package org.solvelor.application.console.wfdefnodeentry.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 流程定义节点数据准入(wf_defnode_entry)的表单类。
 */
public class WfDefNodeEntryForm extends AbstractForm {

	/** 流程节点ID */
	private String wfnodeid;

	/** 数据ID */
	private String dataid;

	/**
	 * 设置流程节点ID(wfnodeid)值。
	 */
	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}

	/**
	 * 获取流程节点ID(wfnodeid)值。
	 */
	public String getWfnodeid() {
		return format(wfnodeid);
	}

	/**
	 * 设置数据ID(dataid)值。
	 */
	public void setDataid(String dataid) {
		this.dataid = dataid;
	}

	/**
	 * 获取数据ID(dataid)值。
	 */
	public String getDataid() {
		return format(dataid);
	}

	/**
	 * 返回字符串形式数据。
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("wfnodeid : 流程节点ID = [" + getWfnodeid() + "]" + nStr);
		sb.append("dataid : 数据ID = [" + getDataid() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Accepts every value; no field is checked.
	 */
	public boolean isValid() {
		return true;
	}
}
