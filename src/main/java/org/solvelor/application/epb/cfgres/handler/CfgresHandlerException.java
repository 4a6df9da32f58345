/*
 * Exception the cfgres handlers throw; each constructor passes its message, and optionally a
 * message code, unchanged to RequestEventException.
 */
package org.solvelor.application.epb.cfgres.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CfgresHandlerException extends RequestEventException {
    
    public CfgresHandlerException(){
        super();
    }
    
    public CfgresHandlerException(String msg){
        super(msg);
    }
    
    public CfgresHandlerException(String msg, String msgcd){
        super(msg, msgcd);
    }
}
