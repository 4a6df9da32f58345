/*
 * Exception type for this DAO layer, passing an optional message up to BaseDAOException.
 */
package org.solvelor.application.epb.wfactiveoper.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfActiveOperDAOException extends BaseDAOException {
	public WfActiveOperDAOException() {
		super();
	}

	public WfActiveOperDAOException(String msg) {
		super(msg);
	}
}
