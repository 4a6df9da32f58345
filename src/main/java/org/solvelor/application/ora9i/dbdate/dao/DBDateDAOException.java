/*
 * Exception the DBDate DAO throws, with an optional message describing the failed SQL.
 */
package org.solvelor.application.ora9i.dbdate.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class DBDateDAOException extends BaseDAOException {

	public DBDateDAOException() {

		super();

	}

	public DBDateDAOException(String msg) {

		super(msg);

	}

}
