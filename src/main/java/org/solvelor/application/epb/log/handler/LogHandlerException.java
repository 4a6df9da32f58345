/*
 * Signals a failure in the log request handlers, passing an optional message and message code on
 * to RequestEventException.
 */
package org.solvelor.application.epb.log.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * LogHandlerException.java
 * 
 */
public class LogHandlerException extends RequestEventException {
	public LogHandlerException() {
		super();
	}

	public LogHandlerException(String msg) {
		super(msg);
	}

	public LogHandlerException (String msg, String msgcd) {
		super(msg,msgcd);
	}
}
