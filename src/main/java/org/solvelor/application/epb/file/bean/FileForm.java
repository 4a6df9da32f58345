/*
 * Form object that flattens three backing beans into one flat set of properties. File id and
 * content go to a FileBean; name, type, path, size and property id go to a FilePropertyBean; the
 * property name goes to a CodeBean's name. Every String getter passes its value through the
 * inherited format method, while setters store values unchanged. toString lists all eight
 * properties, one per line, through those same getters, so it shows formatted values.
 */
package org.solvelor.application.epb.file.bean;

import org.solvelor.application.epb.fileproperty.bean.FilePropertyBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class FileForm extends AbstractForm {
	
	/**
	 * Created eagerly so the delegating setters work without a prior setbean call; after setbean,
	 * file id and content go to the new bean.
	 */
	private FileBean bean=new FileBean();
	private FilePropertyBean filePropertyBean = new FilePropertyBean();
	
	/**
	 * Only its name is used here, exposed as the filepropname property.
	 */
	private org.solvelor.application.epb.code.bean.CodeBean filepropBean=new org.solvelor.application.epb.code.bean.CodeBean();
	
	/**
	 * Raw list with no element type; the getter and setter pass the same list instance, not a
	 * copy.
	 */
	private java.util.ArrayList fileList=new java.util.ArrayList();
	
	public void setFileList(java.util.ArrayList fileList){
		this.fileList=fileList;
	}
	public java.util.ArrayList getFileList(){
		return this.fileList;
	}
	
	public void setbean(FileBean bean){
		this.bean=bean;
	}
	public FileBean getbean(){
		return this.bean;
	}

	public void setFileContent(java.io.File fileContent){
		this.bean.setFileContent(fileContent);
	}
	/**
	 * Returned as is, unlike the String getters, because it is a File and not text.
	 */
	public java.io.File getFileContent(){
		return this.bean.getFileContent();
	}
	public void setFileId(String fileId){
		this.bean.setFileId(fileId);
	}
	public String getFileId() {
		return format(this.bean.getFileId());
	}

	public void setFileName(String fileName){
		this.filePropertyBean.setFileName(fileName);
	}
	public String getFileName() {
		return format(this.filePropertyBean.getFileName());
	}

	public void setFileType(String fileType){
		this.filePropertyBean.setFileType(fileType);
	}
	public String getFileType() {
		return format(this.filePropertyBean.getFileType());
	}

	public void setFilePath(String filePath){
		this.filePropertyBean.setFilePath(filePath);
	}
	public String getFilePath() {
		return format(this.filePropertyBean.getFilePath());
	}

	public void setFsize(String fsize){
		this.filePropertyBean.setFsize(fsize);
	}
	public String getFsize() {
		return format(this.filePropertyBean.getFsize());
	}

	public void setFilepropid(String filepropid){
		this.filePropertyBean.setFilepropid(filepropid);
	}
	public String getFilepropid() {
		return format(this.filePropertyBean.getFilepropid());
	}

	public void setFilepropname(String filepropname){
		this.filepropBean.setName(filepropname);
	}
	public String getFilepropname(){
		return format(this.filepropBean.getName());
	}
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		
		sb.append("fileContent : 文件内容 = [" + this.getFileContent() + "]" + nStr);
		sb.append("fileId : 附件ID = [" + this.getFileId() + "]" + nStr);
		sb.append("fileName : 原文件名 = [" + this.getFileName() + "]" + nStr);
		sb.append("fileType : 文件类型 = [" + this.getFileType() + "]" + nStr);
		sb.append("filePath : 存放路径 = [" + this.getFilePath() + "]" + nStr);
		sb.append("fsize : 文件尺寸 = [" + this.getFsize() + "]" + nStr);
		sb.append("filepropid : 文件属性ID = [" + this.getFilepropid() + "]" + nStr);
		sb.append("filepropname : 文件属性名称 = [" + this.getFilepropname() + "]" + nStr);
		
		return sb.toString();
	}
	
	/**
	 * Always reports valid; no field is checked.
	 */
	public boolean isValid() {
		return true;
	}
	
}
