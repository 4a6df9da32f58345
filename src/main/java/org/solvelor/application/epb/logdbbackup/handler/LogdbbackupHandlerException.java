package org.solvelor.application.epb.logdbbackup.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class LogdbbackupHandlerException extends RequestEventException {
	/**
	 * Default constructor
	 */
	public LogdbbackupHandlerException() {
		super();
	}

	/**
	 * Constructs a LogdbbackupHandlerException with a specified message.
	 * 
	 * @param msg
	 *            the specified message of this exception.
	 */
	public LogdbbackupHandlerException(String msg) {
		super(msg);
	}

	/**
	 * Constructs a LogdbbackupHandlerException with a specified message and
	 * message code.
	 * 
	 * @param msg
	 *            the specified message of this exception.
	 * @param msgcd
	 *            the message code of this exception.
	 */
	public LogdbbackupHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}

}
