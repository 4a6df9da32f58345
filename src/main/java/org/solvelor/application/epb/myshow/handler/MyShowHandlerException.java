/*
 * Handler-level exception for the MyShow calls, passing an optional message and message code on to
 * RequestEventException.
 */
package org.solvelor.application.epb.myshow.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class MyShowHandlerException extends RequestEventException {
	public MyShowHandlerException() {
		super();
	}

	public MyShowHandlerException(String msg) {
		super(msg);
	}

	public MyShowHandlerException(String msg, String msgcd) {
		super(msg, msgcd);

	}
}
