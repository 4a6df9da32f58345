/*
 * Checked exception that callers must catch or declare; it can be created with or without a
 * message.
 */
package org.solvelor.application.console.wfnodeloghis.dao;

/**
 * WfNodeLogHisDAO异常处理类
 */
public class WfNodeLogHisDAOException extends java.lang.Exception {
	/**
	 * 默认构造函数
	 */
	public WfNodeLogHisDAOException() {
	}
	
	/**
	 * @param msg String型的异常信息
	 */
	public WfNodeLogHisDAOException(String msg) {
		// Hands the text to Exception so getMessage returns it; the no-argument constructor leaves
		// it null.
		super(msg);
	}
}
