/*
 * Exception for grid filter data access failures, passing either no message or the given message
 * to BaseDAOException.
 */
package org.solvelor.application.epb.gridfilter.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class GridFilterDAOException extends BaseDAOException{

	public GridFilterDAOException() {
		super();
	}
	
	public GridFilterDAOException(String msg) {
		super(msg);
	}
}
