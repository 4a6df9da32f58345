/*
 * Serializable holder for one file-attribute record, where every field is a String and each
 * get/set pair stores and returns the value unchanged. FilePropertyForm keeps one instance and
 * writes its setters straight into it. All fields are null until set.
 */
package org.solvelor.application.epb.fileproperty.bean;

import java.io.Serializable;

/**
 * &nbsp;&nbsp;附件属性 表 bean
 */
public class FilePropertyBean implements Serializable { 

	// {{ Variable definitions.
	private static final long serialVersionUID = -1640982036L;

		/**
		 * Even the size and upload date are stored as Strings, so callers that need numbers or
		 * dates have to parse them.
		 */
		private String fileId;
		private String fileName;
		private String filePath;
		private String fileStore;
		private String fileType;
		private String filepropid;
		private String fsize;
		private String keyWord;
		private String uploadDate;
		private String userId;
     // }} Post Code : Variable definitions

	public void setFileId(String fileId){
		this.fileId = fileId;
	}

	public String getFileId(){
		return fileId;
	}

	public void setFileName(String fileName){
		this.fileName = fileName;
	}

	public String getFileName(){
		return fileName;
	}

	public void setFilePath(String filePath){
		this.filePath = filePath;
	}

	public String getFilePath(){
		return filePath;
	}

	public void setFileStore(String fileStore){
		this.fileStore = fileStore;
	}

	public String getFileStore(){
		return fileStore;
	}

	public void setFileType(String fileType){
		this.fileType = fileType;
	}

	public String getFileType(){
		return fileType;
	}

	public void setFilepropid(String filepropid){
		this.filepropid = filepropid;
	}

	public String getFilepropid(){
		return filepropid;
	}

	public void setFsize(String fsize){
		this.fsize = fsize;
	}

	public String getFsize(){
		return fsize;
	}

	public void setKeyWord(String keyWord){
		this.keyWord = keyWord;
	}

	public String getKeyWord(){
		return keyWord;
	}

	public void setUploadDate(String uploadDate){
		this.uploadDate = uploadDate;
	}

	public String getUploadDate(){
		return uploadDate;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

}
