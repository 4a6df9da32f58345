/*
 * Serializable holder for one pairing of a workflow instance ID with an application data ID; both
 * start as null and are stored as given, with no checks, and WfInstAppDataForm delegates to it.
 */
package org.solvelor.application.console.wfinstappdata.bean;

import java.io.Serializable;

/**
 * WfInstAppData 的bean对象
 * 
 */
public class WfInstAppDataBean implements Serializable {

	/**
	 * 流程实例化ID。
	 */
	private String wfinstid;

	/**
	 * 应用数据ID。
	 */
	private String dataId;

	/**
	 * 设置 流程实例化ID(wfinstid)值。
	 */
	public void setWfinstid(String wfinstid) {
		this.wfinstid = wfinstid;
	}

	/**
	 * 获取 流程实例化ID(wfinstid)值。
	 */
	public String getWfinstid() {
		return wfinstid;
	}

	/**
	 * 设置 应用数据ID(dataId)值。
	 */
	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	/**
	 * 获取 应用数据ID(dataId)值。
	 */
	public String getDataId() {
		return dataId;
	}

	

}
