/*
 * Failure type thrown by the show-display handler; each constructor passes its message and
 * optional message code unchanged to RequestEventException.
 */
package org.solvelor.application.epb.showdisplay.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ShowDisplayHandlerException extends RequestEventException {

	public ShowDisplayHandlerException() {
		super();
	}
	
	public ShowDisplayHandlerException(String msg) {
		super(msg);
	}
	
	public ShowDisplayHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
