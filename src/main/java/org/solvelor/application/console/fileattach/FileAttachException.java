package org.solvelor.application.console.fileattach;

import org.solvelor.application.framework.base.BaseException;

public class FileAttachException extends BaseException {

	// <constructor area>
	/**
	 * <b>constructor</b> 构造函数
	 */
	public FileAttachException() {

		super();
	}

	/**
	 * <b>constructor</b> 构造函数
	 * 
	 * @param str
	 *            String
	 */
	public FileAttachException(String str) {

		super(str);
	}

	/**
	 * <b>constructor</b> 构造函数
	 * 
	 * @param e
	 *            Exception
	 */
	public FileAttachException(Exception e) {

		// Only e.toString() is passed up, so the original exception and its stack trace are not
		// kept as the cause.
		super(e.toString());
	}
	// <constructor area>

}
