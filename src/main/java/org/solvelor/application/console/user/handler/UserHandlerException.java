/*
 * Exception raised by user request handlers, as a RequestEventException subtype, either without
 * arguments or with a message passed to the parent.
 */
package org.solvelor.application.console.user.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * UserHandlerException.java
 * Exception
 */
public class UserHandlerException extends RequestEventException
{
    public UserHandlerException(){}

    public UserHandlerException(String msg)
    {
        super(msg);
    }
}
