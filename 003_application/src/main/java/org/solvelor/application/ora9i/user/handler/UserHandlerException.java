/*
 * Checked exception for failed user request handling, passed up through the request event
 * framework.
 */
package org.solvelor.application.ora9i.user.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class UserHandlerException extends RequestEventException {
    
    public UserHandlerException() {
	super();
    }
    
    public UserHandlerException(String msg) {
	super(msg);
    }
    
}
