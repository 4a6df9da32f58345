/*
 * Gives the DAO layer of this module its own exception type, built with or without a message, each
 * passed straight to the base class constructor.
 */
package org.solvelor.application.epb.wfdataoperstat.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 在DAO层发生的异常
 * 
 */
public class WfDataOperStatDAOException extends BaseDAOException {
	// SQLException 类型的异常汇集到此
	/**
	 * 构造函数：没有信息
	 */
	public WfDataOperStatDAOException() {
		super();
	}

	/**
	 * 构造函数：有异常信息
	 * 
	 * @param msg
	 *            异常信息
	 */
	public WfDataOperStatDAOException(String msg) {
		super(msg);
	}

}
