/*
 * Exception raised by TmpMyQryHandler, with an optional message, extending the framework's request
 * event exception.
 */
package org.solvelor.application.console.tmpmyqry.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class TmpMyQryHandlerException extends RequestEventException 
{
	public TmpMyQryHandlerException() {
		super();
	}
	public TmpMyQryHandlerException(String msg) {
		super(msg);
	}
}
