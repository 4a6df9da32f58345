/*
 * Exception for the operator security handlers, carrying an optional message and message code up
 * to RequestEventException.
 */
package org.solvelor.application.epb.operaso.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class OperAsoHandlerException extends RequestEventException {

	public OperAsoHandlerException() {
		super();
	}

	public OperAsoHandlerException(String msg) {
		super(msg);
	}

	public OperAsoHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}

}
