/*
 * Exception type for NounDesc data access that extends BaseDAOException and adds no state of its
 * own.
 */
package org.solvelor.application.epb.noundesc.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 数据项描述DAO异常类。<br>
 */
public class NounDescDAOException extends BaseDAOException {
	/**
	 * 无参数构造函数。<br>
	 */
	public NounDescDAOException() {
		super();
	}

	/**
	 * 只包含异常信息的构造函数。<br>
	 * 
	 * @param msg
	 *            异常信息
	 */
	public NounDescDAOException(String msg) {
		// The message goes to the base class unchanged.
		super(msg);
	}
}
