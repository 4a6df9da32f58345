/*
 * Exception for the workflow-definition DAO layer, passing an optional message to
 * BaseDAOException.
 */
package org.solvelor.application.epb.wfdefine.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfDefineDAOException extends BaseDAOException {

	public WfDefineDAOException() {
		super();
	}

	public WfDefineDAOException(String msg) {
		super(msg);
	}

}
