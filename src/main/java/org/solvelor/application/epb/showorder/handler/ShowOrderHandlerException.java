/*
 * Exception thrown by ShowOrderDWRHandler; its constructors pass nothing, a message, or a message
 * and message code straight to RequestEventException.
 */
package org.solvelor.application.epb.showorder.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ShowOrderHandlerException extends RequestEventException
{

	public ShowOrderHandlerException() {
		super();
	}

	public ShowOrderHandlerException(String msg) {
		super(msg);

	}

	public ShowOrderHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
