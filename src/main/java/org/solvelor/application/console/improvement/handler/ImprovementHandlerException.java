/*
 * Checked exception carrying a handler failure message, raised by ImprovementHandler as a
 * RequestEventException subtype.
 */
package org.solvelor.application.console.improvement.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ImprovementHandlerException extends RequestEventException {

	public ImprovementHandlerException() {
		super();
	}

	public ImprovementHandlerException(String msg) {
		super(msg);
	}
}
