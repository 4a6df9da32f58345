/*
 * Carries an error message and, through the two-argument constructor, a message code that
 * AdtApResActionHandler writes into the msgd redirect parameter.
 */
package org.solvelor.application.epb.adtapresaction.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class AdtApResActionHandlerException extends RequestEventException {

	public AdtApResActionHandlerException() {
		super();
	}

	public AdtApResActionHandlerException(String msg) {
		super(msg);
	}
	
	public AdtApResActionHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
