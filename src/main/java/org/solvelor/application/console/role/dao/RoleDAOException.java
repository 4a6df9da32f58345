/*
 * Checked exception that can be thrown with or without a detail message.
 */
package org.solvelor.application.console.role.dao;

/**
 * RoleDAO使用的异常类
 * 
 * 
 */
public class RoleDAOException extends Exception {
	public RoleDAOException() {
		super();
	}

	public RoleDAOException(String msg) {
		super(msg);
	}
}
