package org.solvelor.application.epb.infostructdetail.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class InfoStructDetailDAOException extends BaseDAOException {

	public InfoStructDetailDAOException() {
		super();
	}

	/**
	 * Constructs an <code>InfoStructDetailDAOException</code> with the specified
	 * detail message.
	 *
	 * @param msg the detail message.
	 */
	public InfoStructDetailDAOException(String msg) {
		super(msg);
	}

}
