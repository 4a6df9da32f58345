package org.solvelor.application.console.file.bean;

import java.io.File;
import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Spreads its fields over three beans: id and content go to FileBean, filepropname to CodeBean,
 * and the rest to FilePropertyBean.
 */
public class FileForm extends AbstractForm {
	private FileBean bean = new FileBean();
	private CodeBean filepropBean = new CodeBean(); 
	private FilePropertyBean filePropertyBean = new FilePropertyBean();
	
	private ArrayList al = new ArrayList();
	
	public FileForm() {
		super();
	}
	
	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public void setFileList(ArrayList al){
		this.al =al;
	}
	
	public ArrayList getFileList(){
		return al;
	}

	/**
	 * Replacing the bean drops any id and content set earlier; filepropname and the
	 * FilePropertyBean fields are kept.
	 */
	public void setbean(FileBean bean){
		this.bean = bean;
	}
	 
	public FileBean getbean(){
		return bean;
	}
	
	//setter,getter for FileId begin
	public void setFileId (String fileId) {
		bean.setFileId(fileId);
	}
	
	public String getFileId() {
		// Every String getter here goes through the inherited format(); getFileContent alone
		// returns its value as stored.
		return format(bean.getFileId());
	}
	//setter,getter for FileId end

	//setter,getter for FileContent begin
	public void setFileContent (File fileContent) {
		bean.setFileContent(fileContent);
	}
	
	public File getFileContent() {
		return bean.getFileContent();
	}
	//setter,getter for FileContent end


	//setter,getter for Filepropname begin
	public void setFilepropname (String filepropname) {
		this.filepropBean.setName(filepropname);
	}
	
	public String getFilepropname() {
		return format(this.filepropBean.getName());
	}
	//setter,getter for Filepropname end

	//setter,getter for FileName begin
	public void setFileName (String fileName) {
		filePropertyBean.setFileName(fileName);
	}
	
	public String getFileName() {
		return format(filePropertyBean.getFileName());
	}
	//setter,getter for FileName end

	//setter,getter for FileType begin
	public void setFileType (String fileType) {
		filePropertyBean.setFileType(fileType);
	}
	
	public String getFileType() {
		return format(filePropertyBean.getFileType());
	}
	//setter,getter for FileType end

	//setter,getter for FilePath begin
	public void setFilePath (String filePath) {
		filePropertyBean.setFilePath(filePath);
	}
	
	public String getFilePath() {
		return format(filePropertyBean.getFilePath());
	}
	//setter,getter for FilePath end

	//setter,getter for Fsize begin
	public void setFsize (String fsize) {
		filePropertyBean.setFsize(fsize);
	}
	
	public String getFsize() {
		return format(filePropertyBean.getFsize());
	}
	//setter,getter for Fsize end

	//setter,getter for Filepropid begin
	public void setFilepropid (String filepropid) {
		filePropertyBean.setFilepropid(filepropid);
	}
	
	public String getFilepropid() {
		return format(filePropertyBean.getFilepropid());
	}
	//setter,getter for Filepropid end

	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("fileId : 附件ID = ["+this.getFileId()+"]"+nStr);
		sb.append("fileContent : 文件内容 = ["+this.getFileContent()+"]"+nStr);
		sb.append("filepropname : 文件属性名称 = ["+this.getFilepropname()+"]"+nStr);
		sb.append("fileName : 原文件名 = ["+this.getFileName()+"]"+nStr);
		sb.append("fileType : 文件类型 = ["+this.getFileType()+"]"+nStr);
		sb.append("filePath : 存放路径 = ["+this.getFilePath()+"]"+nStr);
		sb.append("fsize : 文件尺寸 = ["+this.getFsize()+"]"+nStr);
		sb.append("filepropid : 文件属性ID = ["+this.getFilepropid()+"]"+nStr);
		return sb.toString();
	}

	//表单验证
	public boolean isValid(){
		return true;
	}

}
