package org.solvelor.application.epb.datachg.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class DatachgHandlerException extends RequestEventException {

    /**
     * Constructor
     */
    public DatachgHandlerException(){
        super();
    }
    /**
     * Constructor
     * @param msg String
     */
    public DatachgHandlerException(String msg){
        super(msg);
    }
    /**
     * Constructor
     * @param msg String
     * @param msgcd String
     */
    public DatachgHandlerException(String msg, String msgcd){
        super(msg, msgcd);
    }
}
