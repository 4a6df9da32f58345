/*
 * Checked exception into which the user class DAO wraps SQL failures, carrying a text message.
 */
package org.solvelor.application.console.userclass.dao;

/**
 * 定义操作此实例过程所有的异常类
 */
public class UserClassDAOException extends Exception {
	/**
	 * 重载父类的构造函数
	 */
	public UserClassDAOException() {
		super();
	}

	public UserClassDAOException(String msg) {
		super(msg);
	}
}
