/*
 * Exception for file data persistence failures, built on BaseDAOException, with or without a
 * message.
 */
package org.solvelor.application.epb.file.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class FileDAOException extends BaseDAOException{

	/**
	 * 文件数据持久处理异常信息类默认构造函数。
	 */
	public FileDAOException() {
	}	

	/** 
	 * 保存执行处理中的具体异常信息的构造函数
	 * 
	 * @param msg 异常信息 
	 */
	public FileDAOException(String msg) {
		super(msg);
	}

}
