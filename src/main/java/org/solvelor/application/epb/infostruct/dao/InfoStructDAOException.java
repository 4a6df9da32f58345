/*
 * DAO exception for this package; both constructors forward to the base exception, one with a
 * message.
 */
package org.solvelor.application.epb.infostruct.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class InfoStructDAOException extends BaseDAOException {

	public InfoStructDAOException() {
		super();
	}

	public InfoStructDAOException(String msg) {
		super(msg);
	}
}
