package org.solvelor.application.epb.state.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * Description:StateDAO异常处理类.
 */
public class StateDAOException extends BaseDAOException {
	/**
	 * Constructs an instance of StateDAOException.
	 */
	public StateDAOException() {
		super();
	}

	/**
	 * Constructs an instance of StateDAOException with the specified detail
	 * message.
	 * 
	 * @param msg
	 *            the detail message.
	 */
	public StateDAOException(String msg) {
		super(msg);
	}
}
