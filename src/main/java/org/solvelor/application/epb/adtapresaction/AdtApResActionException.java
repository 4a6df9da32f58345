/*
 * Business exception for AdtApResAction operations, carrying a message and optionally a message
 * code such as the 0002 or 0004 its callers pass.
 */
package org.solvelor.application.epb.adtapresaction;

import org.solvelor.application.framework.base.BaseException;

/**
AdtApResAction 业务异常类。

*/
public class AdtApResActionException extends BaseException {

    public AdtApResActionException() {
    }

    public AdtApResActionException(String message) {
        super(message);
    }
    
    public AdtApResActionException(String message, String msgcd){
        super(message, msgcd);
    }

    /**
     * Only e.toString() is passed on, so the cause survives as text: its class name plus its
     * message.
     */
    public AdtApResActionException(Exception e) {
        super(e.toString());
    }
    
    public AdtApResActionException(Exception e, String msgcd){
        super(e.toString(), msgcd);
    }

}
