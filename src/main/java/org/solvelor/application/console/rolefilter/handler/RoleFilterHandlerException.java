package org.solvelor.application.console.rolefilter.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Thrown by RoleFilterHandler; its message embeds the toString of the underlying exception.
 */
public class RoleFilterHandlerException extends RequestEventException {

    /**
     * Call default Exception
     */
    public RoleFilterHandlerException() {
        super();
    }

    /**
     * Call same constructor setups
     * @param msg a string contains the error information
     */
    public RoleFilterHandlerException(String msg) {
        super(msg);
    }
}
