package org.solvelor.application.console.dataprop.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Thrown by DatapropHandler; it carries a message text only, with any cause flattened into that
 * text.
 */
public class DatapropHandlerException extends RequestEventException
{
    /**
     * Foundation constructor
     */
     public DatapropHandlerException()
    {
         super();
    }
    
    /**
     * Constructor for using the message to throw
     * @param msg information
     */
     public DatapropHandlerException(String msg)
    {
        super(msg);
    }
}
