/*
 * Failure type the message data property handler throws, carrying a text message.
 */
package org.solvelor.application.console.msgdatastr.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class MsgdatastrHandlerException extends RequestEventException {

	public MsgdatastrHandlerException() {
		super();
	}

	public MsgdatastrHandlerException(String msg) {
		super(msg);
	}

}
