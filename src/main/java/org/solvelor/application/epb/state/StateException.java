/*
 * Exception raised by the state business objects, optionally carrying a message code alongside the
 * message text.
 */
package org.solvelor.application.epb.state;

import org.solvelor.application.framework.base.BaseException;

public class StateException extends BaseException {
	
	public StateException(){
		
	}
	
	public StateException(String str){
		super(str);
	}
	
    public StateException(String str,String msgcd) {
        super(str,msgcd);
    }
	
	/**
	 * Keeps only the wrapped exception's toString text; the exception object itself is not kept.
	 */
	public StateException(Exception e){
		super(e.toString());
	}

    public StateException(Exception e,String msgcd) {
        super(e.toString(),msgcd);
    }
	
	
}
