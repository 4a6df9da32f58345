/*
 * Form object that presents one file-attachment row as flat string properties while storing each
 * value in one of four beans. Data id and file id go in a FileAttachBean, and the delete flag and
 * the file property name each become the name of their own CodeBean. Upload details go in a
 * FilePropertyBean and the real name in a UserBean. Setters store raw values and every getter
 * returns its value through the inherited format(). FileAttachDAO builds one such form per result
 * row, reads it back for statement parameters and prints toString() in its error messages. A
 * separate ArrayList field holds a list of forms.
 */
package org.solvelor.application.epb.fileattach.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class FileAttachForm extends AbstractForm {
	/**
	 * Holds dataId and fileId, so replacing it through setbean swaps both values at once.
	 */
	private FileAttachBean bean = new FileAttachBean();
	private CodeBean codeBean = new CodeBean();
	/**
	 * A second CodeBean, kept apart from codeBean, so the file property name and the delete flag
	 * do not overwrite each other's name field.
	 */
	private CodeBean filePropBean = new CodeBean();
	/**
	 * Carries the upload details: user id, upload date, file name, storage mode, type, keyword,
	 * path, size and file property id.
	 */
	private FilePropertyBean filePropertyBean = new FilePropertyBean();
	private UserBean userBean = new UserBean();

	/**
	 * FileAttachBean属性值列表
	 */
	private ArrayList al = new ArrayList();

	/**
	 * default constructor
	 */
	public FileAttachForm() {
	}
/**
 * 设置FileAttachList(ArrayList类型)
 * @param al
 */
        public void setFileAttachList(ArrayList al) {
                // Keeps the caller's list object itself, so later changes to that list show
                // through getFileAttachList.
                this.al=al;
        }
/**
 * 获取FileAttachList
 * @return FileAttachList(ArrayList类型)
 */
        public ArrayList getFileAttachList() {
                return this.al;
        }
/**
 * 设置bean(FileAttachBean类型)
 * @param bean
 */
	public void setbean(FileAttachBean bean){
		// Values set earlier with setDataId or setFileId live in the old bean and are lost once it
		// is replaced here.
		this.bean = bean;
	}
/**
 * 获取bean
 * @return bean(FileAttachBean类型)
 */
	public FileAttachBean getbean(){
		return this.bean;
	}

        /**
         * 设置数据ID(String类型)
         * @param dataId
         */
        public void setDataId(String dataId) {
                bean.setDataId(dataId);
        }
        /**
         * 获取数据ID
         * @return 数据ID(String类型)
         */
        public String getDataId() {
                // Reads from whichever FileAttachBean is current after any setbean call.
                return format(bean.getDataId());
        }
        /**
         * 设置附件ID(String类型)
         * @param fileId
         */
        public void setFileId(String fileId) {
                bean.setFileId(fileId);
        }
        /**
         * 获取附件ID
         * @return 附件ID(String类型)
         */
        public String getFileId() {
                return format(bean.getFileId());
        }
        /**
         * 设置是否可以删除(String类型)
         * @param isDel
         */
        public void setIsDel(String isDel) {
                // The delete flag is kept as the name of codeBean, so getIsDel returns whatever
                // string was set here, passed through format().
                codeBean.setName(isDel);
        }
        /**
         * 获取是否可以删除
         * @return 是否可以删除(String类型)
         */
        public String getIsDel() {
                return format(codeBean.getName());
        }
        /**
         * 设置文件属性名称(String类型)
         * @param filepropname
         */
        public void setFilepropname(String filepropname) {
                filePropBean.setName(filepropname);
        }
        /**
         * 获取文件属性名称
         * @return 文件属性名称(String类型)
         */
        public String getFilepropname() {
                return format(filePropBean.getName());
        }
        /**
         * 设置上载用户(String类型)
         * @param userId
         */
        public void setUserId(String userId) {
                // This setter and the upload-field setters below all write into the one shared
                // filePropertyBean.
                filePropertyBean.setUserId(userId);
        }
        /**
         * 获取上载用户
         * @return 上载用户(String类型)
         */
        public String getUserId() {
                return format(filePropertyBean.getUserId());
        }
        /**
         * 设置上载时间(String类型)
         * @param uploadDate
         */
        public void setUploadDate(String uploadDate) {
                filePropertyBean.setUploadDate(uploadDate);
        }
        /**
         * 获取上载时间
         * @return 上载时间(String类型)
         */
        public String getUploadDate() {
                return format(filePropertyBean.getUploadDate());
        }
        /**
         * 设置原文件名(String类型)
         * @param fileName
         */
        public void setFileName(String fileName) {
                filePropertyBean.setFileName(fileName);
        }
        /**
         * 获取原文件名
         * @return 原文件名(String类型)
         */
        public String getFileName() {
                return format(filePropertyBean.getFileName());
        }
        /**
         * 设置文件存储方式(String类型)
         * @param fileStore
         */
        public void setFileStore(String fileStore) {
                filePropertyBean.setFileStore(fileStore);
        }
        /**
         * 获取文件存储方式
         * @return 文件存储方式(String类型)
         */
        public String getFileStore() {
                return format(filePropertyBean.getFileStore());
        }
        /**
         * 设置文件类型(String类型)
         * @param fileType
         */
        public void setFileType(String fileType) {
                filePropertyBean.setFileType(fileType);
        }
        /**
         * 获取文件类型
         * @return 文件类型(String类型)
         */
        public String getFileType() {
                return format(filePropertyBean.getFileType());
        }
        /**
         * 设置内容关键字(String类型)
         * @param keyWord
         */
        public void setKeyWord(String keyWord) {
                filePropertyBean.setKeyWord(keyWord);
        }
        /**
         * 获取内容关键字
         * @return 内容关键字(String类型)
         */
        public String getKeyWord() {
                return format(filePropertyBean.getKeyWord());
        }
        /**
         * 设置存放路径(String类型)
         * @param filePath
         */
        public void setFilePath(String filePath) {
                filePropertyBean.setFilePath(filePath);
        }
        /**
         * 获取存放路径
         * @return 存放路径(String类型)
         */
        public String getFilePath() {
                return format(filePropertyBean.getFilePath());
        }
        /**
         * 设置文件尺寸(String类型)
         * @param fsize
         */
        public void setFsize(String fsize) {
                filePropertyBean.setFsize(fsize);
        }
        /**
         * 获取文件尺寸
         * @return 文件尺寸(String类型)
         */
        public String getFsize() {
                return format(filePropertyBean.getFsize());
        }
        /**
         * 设置文件属性ID(String类型)
         * @param filepropid
         */
        public void setFilepropid(String filepropid) {
                filePropertyBean.setFilepropid(filepropid);
        }
        /**
         * 获取文件属性ID
         * @return 文件属性ID(String类型)
         */
        public String getFilepropid() {
                return format(filePropertyBean.getFilepropid());
        }
        /**
         * 设置用户真实姓名(String类型)
         * @param realName
         */
        public void setRealName(String realName) {
                // Only the real name is kept in userBean. Its other fields stay at their defaults.
                userBean.setRealName(realName);
        }
        /**
         * 获取用户真实姓名
         * @return 用户真实姓名(String类型)
         */
        public String getRealName() {
                return format(userBean.getRealName());
        }



	@Override
	public String toString(){
		// Builds one line per property in the form name : label = [value]. Each value is read
		// through its getter, so the text matches what callers see. FileAttachDAO embeds this dump
		// in its exception messages.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
       		sb.append("dataId : 数据ID = ["+ this.getDataId() +"]" + nStr);
       		sb.append("fileId : 附件ID = ["+ this.getFileId() +"]" + nStr);
       		sb.append("isDel : 是否可以删除 = ["+ this.getIsDel() +"]" + nStr);
       		sb.append("filepropname : 文件属性名称 = ["+ this.getFilepropname() +"]" + nStr);
       		sb.append("userId : 上载用户 = ["+ this.getUserId() +"]" + nStr);
       		sb.append("uploadDate : 上载时间 = ["+ this.getUploadDate() +"]" + nStr);
       		sb.append("fileName : 原文件名 = ["+ this.getFileName() +"]" + nStr);
       		sb.append("fileStore : 文件存储方式 = ["+ this.getFileStore() +"]" + nStr);
       		sb.append("fileType : 文件类型 = ["+ this.getFileType() +"]" + nStr);
       		sb.append("keyWord : 内容关键字 = ["+ this.getKeyWord() +"]" + nStr);
       		sb.append("filePath : 存放路径 = ["+ this.getFilePath() +"]" + nStr);
       		sb.append("fsize : 文件尺寸 = ["+ this.getFsize() +"]" + nStr);
       		sb.append("filepropid : 文件属性ID = ["+ this.getFilepropid() +"]" + nStr);
       		sb.append("realName : 用户真实姓名 = ["+ this.getRealName() +"]" + nStr);
		return sb.toString();
	}
    /**
     * Always returns true, so no field of the form is checked here.
     */
    public boolean isValid(){
		return true;
	}
}
