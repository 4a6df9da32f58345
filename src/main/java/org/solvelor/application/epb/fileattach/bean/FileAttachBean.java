package org.solvelor.application.epb.fileattach.bean;

import java.io.Serializable;

public class FileAttachBean implements Serializable {
	private static final long serialVersionUID = -839126227;
	private String dataId;
	private String fileId;
	/**
	 * default constructor
	 */
	public FileAttachBean() {
	}
	/**
	 * set data's value to private dataId
	 * @param dataId
	 */
	public void setDataId(String dataId){
		this.dataId = dataId;
	}
	/**
	 * get DataId
	 * @return
	 */
	public String getDataId(){
		return this.dataId;
	}
	/**
	 * set data's value to private fileId
	 * @param fileId
	 */
	public void setFileId(String fileId){
		this.fileId = fileId;
	}
	/**
	 * get FileId
	 * @return
	 */
	public String getFileId(){
		return this.fileId;
	}
}
