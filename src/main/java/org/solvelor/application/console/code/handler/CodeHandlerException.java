/*
 * Exception thrown by CodeHandler's routines, adding only constructors, with or without a message,
 * over RequestEventException.
 */
package org.solvelor.application.console.code.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CodeHandlerException extends RequestEventException {
    public CodeHandlerException(){
        super();
    }
    public CodeHandlerException(String msg){
        super(msg);
    }
}
