/*
 * Exception type for the user handler layer; each constructor passes its message, and optionally a
 * message code, to RequestEventException unchanged.
 */
package org.solvelor.application.epb.user.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class UserHandlerException extends RequestEventException {
	
	public UserHandlerException() {
        super();
    }

    public UserHandlerException(String msg) {
        super(msg);
    }

    public UserHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }

}
