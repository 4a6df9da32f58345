package org.solvelor.application.console.fileattach.bean;

import java.io.Serializable;

/**
 * @类名 文件与其他表关系表
 */
public class FileAttachBean implements Serializable{
	
	/**
	 * 附件ID
	 */
	private String fileId;
	
	/**
	 * 数据ID
	 */
	private String dataId;

	/**
	 * @设置方法 附件ID
	 */
	public void setFileId(String fileId) {
		// Stored as given, with no check; null or empty ids are kept.
		this.fileId = fileId;
	}

	/**
	 * @获取方法 附件ID
	 */
	public String getFileId() {
		return fileId;
	}

	/**
	 * @设置方法 数据ID
	 */
	public void setDataId(String dataId) {
		// Same as fileId: the data id is not validated or trimmed.
		this.dataId = dataId;
	}

	/**
	 * @获取方法 数据ID
	 */
	public String getDataId() {
		return dataId;
	}	
	
}
