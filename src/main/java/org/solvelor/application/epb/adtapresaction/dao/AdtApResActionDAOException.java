/*
 * Signals failures from the resource-action DAO; the DAO throws it only with a message holding the
 * SQL, its parameters and the driver's error.
 */
package org.solvelor.application.epb.adtapresaction.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 功能描述:资源动作表DAO类异常 详细描述:无。
 */
public class AdtApResActionDAOException extends BaseDAOException {
	/**
	 * Constructor
	 */
	public AdtApResActionDAOException() {
		super();
	}

	/**
	 * Constructor
	 */
	public AdtApResActionDAOException(String msg) {
		super(msg);
	}
}
