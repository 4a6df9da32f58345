/*
 * Exception type that TableDAO throws in place of SQLException, carrying the failing SQL and its
 * parameters in its message.
 */
package org.solvelor.application.ora9i.table.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class TableDAOException extends BaseDAOException {

	public TableDAOException() {

	}

	public TableDAOException(String msg) {
		super(msg);
	}
}
