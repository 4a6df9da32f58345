package org.solvelor.application.console.modeltree.bean;

import java.io.Serializable;

/**
 * Value holder for one node of the model tree. Every field, including the count, level and sort
 * order, is a String with no default, so each getter returns null until its setter runs.
 */
public class ModelTreeBean implements Serializable {


	/** 树类型 */
	private String			tmpDataId;
	/** 数据ID */
	private String			dataId;
	/** 数据父级ID */
	private String			pDataId;
	/** 数据名称 */
	private String			dataNm;
	/** 应用数据ID */
	private String			appDataId;
	/** 数量 */
	private String			relDataCnt;
	/** 应用数据父级ID */
	private String			pAppDataId;
	/** 任务编号ID */
	private String			taskNumId;
	/** 批次ID */
	private String			batchId;
	/** 型号ID */
	private String			rocketId;
	/** 数据级别 0型号 1批次 2最末级 */
	private String			dataLevel;
	/** 排序 */
	private String			sortseq;

	/**
	 * @param tmpDataId  the tmpDataId to set
	 */
	public void setTmpDataId(String tmpDataId) {
		this.tmpDataId = tmpDataId;
	}
	/**
	 * @return tmpDataId
	 */
	public String getTmpDataId() {
		return tmpDataId;
	}

	/**
	 * @param dataId  the dataId to set
	 */
	public void setDataId(String dataId) {
		this.dataId = dataId;
	}
	/**
	 * @return dataId
	 */
	public String getDataId() {
		return dataId;
	}

	/**
	 * @param pDataId  the pDataId to set
	 */
	public void setPDataId(String pDataId) {
		this.pDataId = pDataId;
	}
	/**
	 * @return pDataId
	 */
	public String getPDataId() {
		return pDataId;
	}

	/**
	 * @param dataNm  the dataNm to set
	 */
	public void setDataNm(String dataNm) {
		this.dataNm = dataNm;
	}
	/**
	 * @return dataNm
	 */
	public String getDataNm() {
		return dataNm;
	}

	/**
	 * @param appDataId  the appDataId to set
	 */
	public void setAppDataId(String appDataId) {
		this.appDataId = appDataId;
	}
	/**
	 * @return appDataId
	 */
	public String getAppDataId() {
		return appDataId;
	}

	/**
	 * @param relDataCnt  the relDataCnt to set
	 */
	public void setRelDataCnt(String relDataCnt) {
		// The count arrives as text, so parse it before adding or comparing, and expect null when
		// it was never set.
		this.relDataCnt = relDataCnt;
	}
	/**
	 * @return relDataCnt
	 */
	public String getRelDataCnt() {
		return relDataCnt;
	}

	/**
	 * @param pAppDataId  the pAppDataId to set
	 */
	public void setPAppDataId(String pAppDataId) {
		this.pAppDataId = pAppDataId;
	}
	/**
	 * @return pAppDataId
	 */
	public String getPAppDataId() {
		return pAppDataId;
	}

	/**
	 * @param taskNumId  the taskNumId to set
	 */
	public void setTaskNumId(String taskNumId) {
		this.taskNumId = taskNumId;
	}
	/**
	 * @return taskNumId
	 */
	public String getTaskNumId() {
		return taskNumId;
	}

	/**
	 * @param batchId  the batchId to set
	 */
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}
	/**
	 * @return batchId
	 */
	public String getBatchId() {
		return batchId;
	}

	/**
	 * @param rocketId  the rocketId to set
	 */
	public void setRocketId(String rocketId) {
		this.rocketId = rocketId;
	}
	/**
	 * @return rocketId
	 */
	public String getRocketId() {
		return rocketId;
	}

	/**
	 * @param dataLevel  the dataLevel to set
	 */
	public void setDataLevel(String dataLevel) {
		// Stored as given with no check; the 0, 1, 2 meaning holds only by convention among
		// callers.
		this.dataLevel = dataLevel;
	}
	/**
	 * @return dataLevel
	 */
	public String getDataLevel() {
		return dataLevel;
	}

	/**
	 * @param sortseq  the sortseq to set
	 */
	public void setSortseq(String sortseq) {
		// Held as text, so order nodes by parsing it as a number: compared as strings, "10" sorts
		// before "9".
		this.sortseq = sortseq;
	}
	/**
	 * @return sortseq
	 */
	public String getSortseq() {
		return sortseq;
	}
}
