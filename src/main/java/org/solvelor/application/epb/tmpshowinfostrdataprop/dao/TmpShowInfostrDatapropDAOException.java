/*
 * Subclass of BaseDAOException, created either without a message or with one passed to the
 * superclass.
 */
package org.solvelor.application.epb.tmpshowinfostrdataprop.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class TmpShowInfostrDatapropDAOException extends BaseDAOException {
	/**
	 * Sets no message; the superclass no-argument constructor runs implicitly.
	 */
	public TmpShowInfostrDatapropDAOException() {}

	public TmpShowInfostrDatapropDAOException(String msg) {
		super(msg);
	}
}
