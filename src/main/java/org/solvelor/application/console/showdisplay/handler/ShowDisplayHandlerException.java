/*
 * Signals a failed display-column handler action; the handler builds its message from the wrapped
 * exception's text.
 */
package org.solvelor.application.console.showdisplay.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * ShowDisplay handler 的异常
 */
public class ShowDisplayHandlerException extends RequestEventException {
	public ShowDisplayHandlerException() {

	}

	public ShowDisplayHandlerException(String msg) {
		super(msg);
	}
}
