/*
 * Exception that the column request handler throws; it passes a message through to the framework's
 * request event exception.
 */
package org.solvelor.application.ora9i.column.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ColumnHandlerException extends RequestEventException
{
    public ColumnHandlerException() {}
    public ColumnHandlerException(String msg)
    {
        super(msg);
    } 
}
