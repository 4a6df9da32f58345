/*
 * Form that wraps one FilePropertyBean for a single record and an ArrayList for lists of records.
 * Its field setters write straight into the wrapped bean, while its getters read from the bean and
 * pass the value through the inherited format(), so a getter may return something other than what
 * was set. toString builds a debug listing from those same getters. The bean and the list start as
 * fresh objects, so a new form returns neither as null unless a setter replaces them.
 */
package org.solvelor.application.epb.fileproperty.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * &nbsp;&nbsp;附件属性 Struts ActionForm
 * <br>
 */
public class FilePropertyForm extends AbstractForm { 

	// {{ Variable definitions.
	private FilePropertyBean bean = new FilePropertyBean();
	/**
	 * setFilePropertyList keeps the caller's list reference itself, so later changes the caller
	 * makes to that list show through getFilePropertyList.
	 */
	private ArrayList al = new ArrayList();
	// }} Post Code : Variable definitions

	// {{ 属性getter/setter方法
	
	public void setFilePropertyList(ArrayList al){
		this.al = al;
	}

	public ArrayList getFilePropertyList(){
		return al;
	}

	public void setbean(FilePropertyBean bean){
		// Swapping the bean changes which object every field setter and getter below acts on;
		// passing null makes each later field setter or getter throw NullPointerException.
		this.bean = bean;
	}

	public FilePropertyBean getbean(){
		return bean;
	} 
	
	// Delegating accessors; getters pass values through format()
	public void setFileId(String fileId){
		bean.setFileId(fileId);
	}

	public String getFileId(){
		// Each field getter applies the same format() call to the bean's raw value.
		return format(bean.getFileId());
	}

	public void setFileName(String fileName){
		bean.setFileName(fileName);
	}

	public String getFileName(){
		return format(bean.getFileName());
	}

	public void setFilePath(String filePath){
		bean.setFilePath(filePath);
	}

	public String getFilePath(){
		return format(bean.getFilePath());
	}

	public void setFileStore(String fileStore){
		bean.setFileStore(fileStore);
	}

	public String getFileStore(){
		return format(bean.getFileStore());
	}

	public void setFileType(String fileType){
		bean.setFileType(fileType);
	}

	public String getFileType(){
		return format(bean.getFileType());
	}

	public void setFilepropid(String filepropid){
		bean.setFilepropid(filepropid);
	}

	public String getFilepropid(){
		return format(bean.getFilepropid());
	}

	public void setFsize(String fsize){
		bean.setFsize(fsize);
	}

	public String getFsize(){
		return format(bean.getFsize());
	}

	public void setKeyWord(String keyWord){
		bean.setKeyWord(keyWord);
	}

	public String getKeyWord(){
		return format(bean.getKeyWord());
	}

	public void setUploadDate(String uploadDate){
		bean.setUploadDate(uploadDate);
	}

	public String getUploadDate(){
		return format(bean.getUploadDate());
	}

	public void setUserId(String userId){
		bean.setUserId(userId);
	}

	public String getUserId(){
		return format(bean.getUserId());
	}

        // }} Post Code : 属性getter/setter方法
	
	/**
	 * Return a string that contains all bean properties and
	 * their values. These properties are useful for debugging.
	 */
	@Override
	public String toString() {
		// Every line reads a value through its getter, so it shows the formatted value, one field
		// per line, each ending in a newline.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		// {{ Print out properties.

		sb.append("fileId : 附件ID = [" + getFileId() + "]" + nStr);
		sb.append("fileName : 原文件名 = [" + getFileName() + "]" + nStr);
		sb.append("filePath : 存放路径 = [" + getFilePath() + "]" + nStr);
		sb.append("fileStore : 文件存储方式 = [" + getFileStore() + "]" + nStr);
		sb.append("fileType : 文件类型 = [" + getFileType() + "]" + nStr);
		sb.append("filepropid : 文件属性ID = [" + getFilepropid() + "]" + nStr);
		sb.append("fsize : 文件尺寸 = [" + getFsize() + "]" + nStr);
		sb.append("keyWord : 内容关键字 = [" + getKeyWord() + "]" + nStr);
		sb.append("uploadDate : 上载时间 = [" + getUploadDate() + "]" + nStr);
		sb.append("userId : 上载用户 = [" + getUserId() + "]" + nStr);
		
		// }} Post Code : 属性

		return sb.toString();
	}

	/**
	 * Always returns true, so no field value or combination is rejected here.
	 */
	public boolean isValid(){
	return true;
	}
}
