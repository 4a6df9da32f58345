/*
 * Carries the message a DAO method builds from a failed SQL statement; both constructors pass
 * straight to the base exception.
 */
package org.solvelor.application.epb.wfdefnodeoper1.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfDefNodeOper1DAOException extends BaseDAOException {

	public WfDefNodeOper1DAOException() {
		super();
	}

	/**
	 * <p>Description: 构造方法</p>
	 *
	 * @param msg
	 */
	public WfDefNodeOper1DAOException(String msg) {
		super(msg);
	}
}
