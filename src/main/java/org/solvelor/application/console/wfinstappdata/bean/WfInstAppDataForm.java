/*
 * Form for one wfinstid/dataId pairing that keeps the values in a WfInstAppDataBean and returns
 * them through AbstractForm's format; it also carries a separate list field of records. toString
 * prints both formatted fields on labeled lines.
 */
package org.solvelor.application.console.wfinstappdata.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * WfInstAppData 的表单辅助类。
 */
public class WfInstAppDataForm extends AbstractForm {

	/**
	 * WfInstAppData的bean类的对象
	 */
	private WfInstAppDataBean bean = new WfInstAppDataBean();

	/**
	 * 存储 WfInstAppDataBean 对象的列表。
	 */
	private ArrayList al = new ArrayList();

	/**
	 * 设置 WfInstAppData列表对象的 Bean 对象列表。
	 */
	public void setWfInstAppDataList(ArrayList al) {
		// Stores the caller's list by reference, not a copy.
		this.al = al;
	}

	/**
	 * 获取 WfInstAppData列表的对象 Bean 对象列表。
	 */
	public ArrayList getWfInstAppDataList() {
		return al;
	}

	/**
	 * 设置bean值。
	 */
	public void setbean(WfInstAppDataBean bean) {
		// Later field setters write into the supplied bean, which the caller still shares.
		this.bean = bean;
	}

	/**
	 * 获取bean值。
	 */
	public WfInstAppDataBean getbean() {
		return bean;
	}

	/**
	 * 设置流程实例化ID(wfinstid)值。
	 */
	public void setWfinstid(String wfinstid) {
		bean.setWfinstid(wfinstid);
	}

	/**
	 * 获取流程实例化ID(wfinstid)值。
	 */
	public String getWfinstid() {
		// The raw bean value passes through format, so what this and toString return depends on
		// AbstractForm, including for null.
		return format(bean.getWfinstid());
	}

	/**
	 * 设置应用数据ID(dataId)值。
	 */
	public void setDataId(String dataId) {
		bean.setDataId(dataId);
	}

	/**
	 * 获取应用数据ID(dataId)值。
	 */
	public String getDataId() {
		return format(bean.getDataId());
	}

	/**
	 * 返回字符串形式数据。
	 * 
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("wfinstid : 流程实例化ID = ["
				+ WfInstAppDataForm.this.getWfinstid() + "]" + nStr);
		sb.append("dataId : 应用数据ID = ["
				+ WfInstAppDataForm.this.getDataId() + "]" + nStr);
		return sb.toString();
	}

	public boolean isValid() {
		return true;
	}

	

}
