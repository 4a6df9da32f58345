/*
 * Signals data permission DAO failures, with or without a message, by extending the base DAO
 * exception.
 */
package org.solvelor.application.epb.datapermission.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class DataPermissionDAOException extends BaseDAOException {

	public DataPermissionDAOException() {
		super();
	}

	public DataPermissionDAOException(String msg) {
		super(msg);
	}
}
