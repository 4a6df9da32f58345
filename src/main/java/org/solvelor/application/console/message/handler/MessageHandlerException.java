/*
 * Signals message handler failures as a request event exception, with or without message text.
 */
package org.solvelor.application.console.message.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class MessageHandlerException extends RequestEventException  {
	public MessageHandlerException() {
	}

	public MessageHandlerException(String msg) {
		super(msg);
	}
}
