/*
 * Request-event exception raised by the file property handlers, optionally carrying a message code
 * that FilePropertyHandler places in the redirect's msgd parameter.
 */
package org.solvelor.application.epb.fileproperty.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class FilePropertyHandlerException extends RequestEventException
{
    public FilePropertyHandlerException()
    {
    }

    public FilePropertyHandlerException(String msg)
    {
        super( msg );
    }

    public FilePropertyHandlerException(String msg, String msgcd)
    {
        super( msg, msgcd );
    }

}
