/*
 * Exception for Msgtppush data-access failures, built bare or with a message passed on to
 * BaseDAOException.
 */
package org.solvelor.application.epb.msgtppush.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * Msgtppush的数据访问异常类.
 */
public class MsgtppushDAOException extends BaseDAOException {

	/**
	 * 构造函数.
	 */
	public MsgtppushDAOException() {
	}

	/**
	 * 构造函数.
	 */
	public MsgtppushDAOException(String msg) {
		// Passes msg unchanged to BaseDAOException; this class adds no state of its own.
		super(msg);
	}
}
