/*
 * Exception that OperAsoDAO raises for failed SQL, passing an optional message to
 * BaseDAOException.
 */
package org.solvelor.application.epb.operaso.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class OperAsoDAOException extends BaseDAOException {
	public OperAsoDAOException() {
		super();
	}
	public OperAsoDAOException(String msg) {
		super(msg);
	}
}
