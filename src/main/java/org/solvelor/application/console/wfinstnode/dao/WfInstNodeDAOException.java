/*
 * Checked exception, built with or without a message, that callers must catch or declare.
 */
package org.solvelor.application.console.wfinstnode.dao;

/**
 * 类WfInstNodeDAOException继承自Exception，所有有关WfInstNodeDAO抛出的异常捕获将统一使用此异常。
 *
 */
public class WfInstNodeDAOException extends Exception {

	/**
	 * 此构建函数实例化WfInstNodeDAOException
	 */
	public WfInstNodeDAOException() {
		// The message stays null here.
		super();
	}

	/**
	 * 此构建函数实例化WfInstNodeDAOException，并且捕获错误信息
	 *
	 * @param msg
	 *            捕获的错误信息
	 */
	public WfInstNodeDAOException(String msg) {
		// getMessage() returns msg.
		super(msg);
	}
}
