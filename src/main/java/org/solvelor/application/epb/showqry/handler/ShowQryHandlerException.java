/*
 * Failure raised by the query request handler, passing a message and an optional message code to
 * RequestEventException.
 */
package org.solvelor.application.epb.showqry.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ShowQryHandlerException extends RequestEventException{

	public ShowQryHandlerException() {
		super();
	}

	public ShowQryHandlerException(String msg) {
		super(msg);
	}

	public ShowQryHandlerException(String msg,String msgcd){
		super(msg,msgcd);
	}
	
}
