package org.solvelor.application.epb.mail;

import org.solvelor.application.framework.base.BaseException;

public class MailException extends BaseException {
	/**
	 * Default constructor
	 */
	public MailException() {
		super();
	}

	/**
	 * Constructs a MailException with a specified message.
	 * 
	 * @param str
	 *            the specified message of this exception.
	 */
	public MailException(String str) {
		super(str);
	}

	/**
	 * Constructs a MailException with a specified message and message code.
	 * 
	 * @param str
	 *            the specified message of this exception.
	 * @param msgcd
	 *            the message code of this exception.
	 */
	public MailException(String str, String msgcd) {
		super(str, msgcd);
	}

	/**
	 * Constructs a MailException with a specified exception
	 * 
	 * @param e
	 *            the specified exception that throws a MailException
	 */
	public MailException(Exception e) {
		super(e.toString());
	}

	/**
	 * Constructs a MailException with a specified exception and message code.
	 * 
	 * @param e
	 *            the specified exception that throws a MailException.
	 * @param msgcd
	 *            the specified message code.
	 */
	public MailException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}
