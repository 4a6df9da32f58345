/*
 * Checked exception for the active-node data-access layer, created with or without a message
 * passed to BaseDAOException.
 */
package org.solvelor.application.epb.wfactivenode.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfActiveNodeDAOException extends BaseDAOException{
	public WfActiveNodeDAOException() {
	}
	public WfActiveNodeDAOException(String msg) {
		super(msg);
	}
}
