package org.solvelor.application.ora9i.column.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class ColumnDAOException extends BaseDAOException {

	public ColumnDAOException() {
		super();
	}

	public ColumnDAOException(String msg) {
		super(msg);
	}
}
