/*
 * Carries a handler failure up as a RequestEventException, optionally with a message code that
 * LogAdtDeleteHandler places in the msgd redirect parameter.
 */
package org.solvelor.application.epb.logadtdelete.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class LogAdtDeleteHandlerException extends RequestEventException{
    
    public LogAdtDeleteHandlerException(){

    }

    public LogAdtDeleteHandlerException(String msg){
        super(msg);
    }

    public LogAdtDeleteHandlerException(String msg, String msgcd){
        super(msg, msgcd);
    }

    
}
