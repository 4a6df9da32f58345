/*
 * Exception for the cfginst data-access layer that adds no state of its own and hands everything
 * to BaseDAOException.
 */
package org.solvelor.application.console.cfginst.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>
 * 标题：CfginstDAOException
 * </p>
 */
public class CfginstDAOException extends BaseDAOException {

	/**
	 * 缺省构造函数.
	 */
	public CfginstDAOException() {
		super();
	}

	/**
	 * 带异常信息的构造函数.
	 */
	public CfginstDAOException(String msg) {
		// The message is passed to the base class unchanged.
		super(msg);
	}
}
