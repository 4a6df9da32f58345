/*
 * Exception type for navigation permission data access that adds nothing beyond the
 * BaseDAOException constructors.
 */
package org.solvelor.application.epb.navigationpermission.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class NavigationPermissionDAOException extends BaseDAOException {

	public NavigationPermissionDAOException() {
		super();
	}
	
	/**
	 * Forwards only the message, since no constructor here takes a cause.
	 */
	public NavigationPermissionDAOException(String msg) {
		super(msg);
	}

}
