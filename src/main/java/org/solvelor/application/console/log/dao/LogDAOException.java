/*
 * Checked exception for the log data-access layer, built with or without a message, so callers
 * must catch or declare it.
 */
package org.solvelor.application.console.log.dao;

/**
 * 继承<code>Exception</code>的根异常类
 * 
 */
public class LogDAOException extends Exception {

	/**
	 * 构造函数 <code>org.solvelor.application.console.log.dao.LogDAOException</code>
	 * 
	 */
	public LogDAOException() {
		super();
	}

	/**
	 * 带参构造<code>org.solvelor.application.console.log.dao.LogDAOException</code>
	 * 
	 * @param msg
	 */
	public LogDAOException(String msg) {
		super(msg);
	}
}
