/*
 * Exception raised by the file handler, a RequestEventException whose constructors pass nothing, a
 * message, or a message plus message code to the parent.
 */
package org.solvelor.application.epb.file.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class FileHandlerException extends RequestEventException
{
    public FileHandlerException()
    {
	super();
    }

    public FileHandlerException(String msg)
    {
	super(msg);
    }

    public FileHandlerException(String msg, String msgcd)
    {
	super(msg, msgcd);
    }

}
