package org.solvelor.application.console.wfoperlog.dao;

/**
 *
 * <p>Title: WfOperLogDAOException.
 * <p>Description: 实体DAO异常类.
 */
public class WfOperLogDAOException extends Exception {

	/**
	 * Constructor for WfOperLogDAOException.
	 */
	public WfOperLogDAOException() {
	}

	/**
	 * Constructor for WfOperLogDAOException.
	 */
	public WfOperLogDAOException(String msg) {
		super(msg);
	}
}
