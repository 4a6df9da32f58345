/*
 * Exception for the check-key module. It passes a message and an optional message code to
 * BaseException.
 */
package org.solvelor.application.epb.datacrckey;

import org.solvelor.application.framework.base.BaseException;

public class DatacrckeyException extends BaseException{
    /**
     * constructor
     */
    public DatacrckeyException(){
        super();
    }
    /**
     * constructor
     */
    public DatacrckeyException(String str){
        super(str);
    }
    /**
     * constructor
     */
    public DatacrckeyException(String str, String msgcd){
        super(str, msgcd);
    }
    /**
     * constructor
     */
    public DatacrckeyException(Exception e){
        // Only the cause's toString text is kept; the cause object itself is not attached.
        super(e.toString());
    }
    /**
     * constructor
     */
    public DatacrckeyException(Exception e, String msgcd){
        super(e.toString(), msgcd);
    }    
}
