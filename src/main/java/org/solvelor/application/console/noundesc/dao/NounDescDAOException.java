/*
 * Checked exception that callers must catch or declare, with an optional detail message.
 */
package org.solvelor.application.console.noundesc.dao;

/**
 * @description <p>类名: NounDescDAOException</p>
 * <p>描述: 词性定义数据库操作异常类</p>
 */
public class NounDescDAOException extends Exception {

	/**
	 * Without a message, getMessage() returns null.
	 */
	public NounDescDAOException() {}

	public NounDescDAOException(String msg) {
		super(msg);
	}

}
