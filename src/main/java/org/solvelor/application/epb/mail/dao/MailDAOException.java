/*
 * Error thrown by the mail DAO, with a message naming the failed SQL and its cause.
 */
package org.solvelor.application.epb.mail.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class MailDAOException extends BaseDAOException {
	public MailDAOException() {
		super();
	}
	public MailDAOException(String msg) {
		super(msg);
	}
}
