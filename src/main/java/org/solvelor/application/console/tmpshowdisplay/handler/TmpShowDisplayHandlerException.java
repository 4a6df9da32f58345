package org.solvelor.application.console.tmpshowdisplay.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * The exception be used for handler to process all kinds of exception
 * 
 */
public class TmpShowDisplayHandlerException extends RequestEventException {
    
    public TmpShowDisplayHandlerException() {
    }
    
    /**
     * The message goes to RequestEventException; the no-argument form sets none.
     */
    public TmpShowDisplayHandlerException(String msg) {
        super(msg);
    }
}
