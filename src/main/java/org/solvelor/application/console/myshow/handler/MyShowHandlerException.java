/*
 * Request-event exception for the MyShow handler package, offering a no-argument and a message
 * constructor.
 */
package org.solvelor.application.console.myshow.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class MyShowHandlerException extends RequestEventException {

	public MyShowHandlerException() {
		super();
	}

	public MyShowHandlerException(String msg) {
		super(msg);
	}
}
