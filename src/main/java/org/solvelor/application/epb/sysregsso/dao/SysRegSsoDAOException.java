/*
 * Exception for this DAO package, built with or without a message, each passed straight to the
 * matching BaseDAOException constructor.
 */
package org.solvelor.application.epb.sysregsso.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class SysRegSsoDAOException extends BaseDAOException {
	public SysRegSsoDAOException() {
		super();
	}
	public SysRegSsoDAOException(String msg) {
		super(msg);
	}
}
