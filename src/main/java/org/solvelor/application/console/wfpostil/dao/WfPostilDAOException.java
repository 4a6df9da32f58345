/*
 * Exception type for WfPostil data-access failures, created empty or with a message passed to
 * BaseDAOException.
 */
package org.solvelor.application.console.wfpostil.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 处理WfPostilDAO类的异常
 */

public class WfPostilDAOException extends BaseDAOException {
		
	public WfPostilDAOException() { super(); }


	public WfPostilDAOException(String msg) { super(msg); }

}
