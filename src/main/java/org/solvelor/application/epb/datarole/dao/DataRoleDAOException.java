/*
 * Signals DataRole failures in the DAO layer as a BaseDAOException subtype, built with or without
 * a message.
 */
package org.solvelor.application.epb.datarole.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 *
 * DataRole信息DAO层异常处理
 *
 */
public class DataRoleDAOException extends BaseDAOException {

	/**
	 * 产生DataRole信息DAO层异常
	 *
	 */
	public DataRoleDAOException() {
		super();
	}

	/**
	 * 产生DataRole信息DAO层异常
	 *
	 * @param msg 异常信息
	 *
	 */
	public DataRoleDAOException(String msg) {
		// Hands the message to BaseDAOException unchanged.
		super(msg);
	}
}
