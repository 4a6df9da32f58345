/*
 * Presents one file attachment row as a flat form by spreading its values over several held beans:
 * the file-to-data link, the uploader's user record, two code records and the file property
 * record. Each setter writes into the matching held bean, and each getter reads the value back
 * through the inherited format call, so callers see a single set of properties. The attachment
 * list is stored apart from these beans, and toString prints every formatted property, one per
 * line.
 */
package org.solvelor.application.console.fileattach.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * @类名 文件与其他表关系表
 */
public class FileAttachForm extends AbstractForm{

	/**
	 * Holds the file and data IDs; setbean replaces it wholesale, after which setFileId,
	 * getFileId, setDataId and getDataId act on the new instance.
	 */
	private FileAttachBean bean = new FileAttachBean();

	/**
	 * 用户姓名
	 */
	private UserBean userBean = new UserBean();
	
	/**
	 * 是否可以删除的名称
	 */
	private CodeBean codeBean = new CodeBean();
	
	/**
	 * 文件属性名称
	 */
	private CodeBean filePropBean = new CodeBean(); 
	
	/**
	 * 文件摘要表 
	 */
	private FilePropertyBean filePropertyBean = new FilePropertyBean();
		
	/**
	 * 附件列表
	 */
	private ArrayList al = new ArrayList();
	
	/**
	 * @设置方法 附件列表
	 */
	public void setFileAttachList(ArrayList al) {
		// Keeps the caller's list reference itself rather than a copy, so later changes made
		// through either reference are shared.
		this.al = al;
	}

	/**
	 * @获取方法 附件列表
	 */
	public ArrayList getFileAttachList() {
		return al;
	}

	
	/**
	 * @设置方法 文件与其他表关系表
	 */
	public void setbean(FileAttachBean bean) {
		// Passing null here makes any later call to the file or data ID accessors throw a
		// NullPointerException.
		this.bean = bean;
	}

	/**
	 * @获取方法 文件与其他表关系表
	 */
	public FileAttachBean getbean() {
		return bean;
	}
	
	
	/**
	 * @设置方法 附件ID
	 */
	public void setFileId(String fileId) {
		bean.setFileId(fileId);
	}

	/**
	 * @获取方法 附件ID
	 */
	public String getFileId() {
		// The value goes through format from the parent form instead of being returned raw from
		// the bean; every getter below does the same.
		return format(bean.getFileId());
	}

	/**
	 * @设置方法 数据ID
	 */
	public void setDataId(String dataId) {
		bean.setDataId(dataId);
	}

	/**
	 * @获取方法 数据ID
	 */
	public String getDataId() {
		return format(bean.getDataId());
	}

	
	/**
	 * @设置方法 用户真实姓名
	 */
	public void setRealName(String realName) {
		userBean.setRealName(realName);
	}

	/**
	 * @获取方法 用户真实姓名
	 */
	public String getRealName() {
		return format(userBean.getRealName());
	}
	
	
	/**
	 * @设置方法 是否可以删除
	 */
	public void setIsDel(String isDel) {
		// The deletable flag lives in the name field of its own CodeBean, separate from
		// filePropBean, so the two names never overwrite each other.
		codeBean.setName(isDel);
	}

	/**
	 * @获取方法 是否可以删除
	 */
	public String getIsDel() {
		return format(codeBean.getName());
	}

	/**
	 * @设置方法 文件属性名称
	 */
	public void setFilepropname(String filepropname) {
		filePropBean.setName(filepropname);
	}

	/**
	 * @获取方法 文件属性名称
	 */
	public String getFilepropname() {
		return format(filePropBean.getName());
	}

	
	/**
	 * @设置方法 上传用户
	 */
	public void setUserId(String userId) {
		// This and every remaining field share the one FilePropertyBean, so these setters together
		// fill a single file property record.
		filePropertyBean.setUserId(userId);
	}

	/**
	 * @获取方法 上传用户
	 */
	public String getUserId() {
		return format(filePropertyBean.getUserId());
	}

	/**
	 * @设置方法 上传日期 
	 */
	public void setUploadDate(String uploadDate) {
		filePropertyBean.setUploadDate(uploadDate);
	}

	/**
	 * @获取方法 上传日期 
	 */
	public String getUploadDate() {
		return format(filePropertyBean.getUploadDate());
	}

	/**
	 * @设置方法 原文件名
	 */
	public void setFileName(String fileName) {
		filePropertyBean.setFileName(fileName);
	}

	/**
	 * @获取方法 原文件名
	 */
	public String getFileName() {
		return format(filePropertyBean.getFileName());
	}

	/**
	 * @设置方法 文件存储方式
	 */
	public void setFileStore(String fileStore) {
		filePropertyBean.setFileStore(fileStore);
	}

	/**
	 * @获取方法 文件存储方式
	 */
	public String getFileStore() {
		return format(filePropertyBean.getFileStore());
	}

	/**
	 * @设置方法 文件类型
	 */
	public void setFileType(String fileType) {
		filePropertyBean.setFileType(fileType);
	}

	/**
	 * @获取方法 文件类型
	 */
	public String getFileType() {
		return format(filePropertyBean.getFileType());
	}

	/**
	 * @设置方法 内容关键字
	 */
	public void setKeyWord(String keyWord) {
		filePropertyBean.setKeyWord(keyWord);
	}

	/**
	 * @获取方法 内容关键字
	 */
	public String getKeyWord() {
		return format(filePropertyBean.getKeyWord());
	}

	/**
	 * @设置方法 存放路径
	 */
	public void setFilePath(String filePath) {
		filePropertyBean.setFilePath(filePath);
	}

	/**
	 * @获取方法 存放路径
	 */
	public String getFilePath() {
		return format(filePropertyBean.getFilePath());
	}

	/**
	 * @设置方法 文件尺寸
	 */
	public void setFsize(String fsize) {
		filePropertyBean.setFsize(fsize);
	}

	/**
	 * @获取方法 文件尺寸
	 */
	public String getFsize() {
		return format(filePropertyBean.getFsize());
	}
	

	/**
	 * @设置方法 文件属性ID
	 */
	public void setFilepropid(String filepropid) {
		filePropertyBean.setFilepropid(filepropid);
	}

	/**
	 * @获取方法 文件属性ID
	 */
	public String getFilepropid() {
		return format(filePropertyBean.getFilepropid());
	}
	
	@Override
	public String toString(){
		// Built from the getters rather than the raw fields, so each of the fourteen entries
		// appears as formatted, wrapped in brackets and followed by a newline.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("fileId : 附件ID = ["+ getFileId() +"]"+ nStr );
		sb.append("dataId : 数据ID = ["+ getDataId() +"]"+ nStr );
		sb.append("realName : 用户真实姓名 = ["+ getRealName() +"]"+ nStr);
		sb.append("isDel : 是否可以删除 = ["+ getIsDel() +"]"+ nStr );
		sb.append("filepropname : 文件属性名称 = ["+ getFilepropname() +"]"+ nStr );
		sb.append("userId : 上载用户 = ["+ getUserId() +"]"+ nStr );
		sb.append("uploadDate : 上载时间 = ["+ getUploadDate() +"]"+ nStr );
		sb.append("fileName : 原文件名 = ["+ getFileName() +"]"+ nStr );
		sb.append("fileStore : 文件存储方式 = ["+ getFileStore() +"]"+ nStr );
		sb.append("fileType : 文件类型 = ["+ getFileType() +"]"+ nStr );
		sb.append("keyWord : 内容关键字 = ["+ getKeyWord() +"]"+ nStr );
		sb.append("filePath : 存放路径 = ["+ getFilePath() +"]"+ nStr );
		sb.append("fsize : 文件尺寸 = ["+ getFsize() +"]"+ nStr );
		sb.append("filepropid : 文件属性ID = ["+ getFilepropid() +"]"+ nStr );
		return sb.toString();
	}
	
	/**
	 * Always reports the form as valid; no field is checked.
	 */
	public boolean isValid() {
		return true;
	}
}
