/*
 * A BaseDAOException subtype for visit data-access errors, created with or without a message.
 */
package org.solvelor.application.epb.visit.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>
 * Title:VisitDAOException.java
 * </p>
 * <p>
 * Description:处理VisitDAO抛出的异常
 * </p>
 */
public class VisitDAOException extends BaseDAOException {
	public VisitDAOException() {
	}

	public VisitDAOException(String msg) {
		// The message is stored by BaseDAOException, not by this class.
		super(msg);
	}
}
