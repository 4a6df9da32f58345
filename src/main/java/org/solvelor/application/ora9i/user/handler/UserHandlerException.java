/*
 * Exception for a failed user request, with a message and an optional message code.
 */
package org.solvelor.application.ora9i.user.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class UserHandlerException extends RequestEventException {

	public UserHandlerException() {
	}

	public UserHandlerException(String msg) {
		super( msg );
	}

	/**
	 * Callers read msgcd back through getMsgcd to fill the msgd query value.
	 */
	public UserHandlerException(String msg, String msgcd) {
		super( msg, msgcd );
	}

}
