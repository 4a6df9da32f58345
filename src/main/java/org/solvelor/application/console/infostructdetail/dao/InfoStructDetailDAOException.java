/*
 * Checked exception for the information-structure detail data access code, with an optional
 * message.
 */
package org.solvelor.application.console.infostructdetail.dao;

/**
 * 系统信息结构明细DAO异常 
 */

public class InfoStructDetailDAOException extends Exception {

	public InfoStructDetailDAOException() {
	}

	public InfoStructDetailDAOException(String msg) {
		super(msg);
	}
}
