/*
 * Checked exception the DAO throws to wrap SQL failures, passing an optional message to
 * BaseDAOException.
 */
package org.solvelor.application.epb.datacrckey.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class DatacrckeyDAOException extends BaseDAOException {
   	
	/**
	 * Empty constructor
	 */
	public DatacrckeyDAOException() {
		super();
	}

	/**
	 * Constructor with a message
	 */
	public DatacrckeyDAOException(String msg) {
		super(msg);
	}

}
