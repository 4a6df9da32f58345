/*
 * Checked exception that LogHandler throws when a log create, update or remove fails; it is a
 * RequestEventException.
 */
package org.solvelor.application.console.log.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class LogHandlerException extends RequestEventException
{
    public LogHandlerException()
    {
        super();
    }
    
    public LogHandlerException(String msg)
    {
        super(msg);
    }
}
