/*
 * Request-event exception raised by the visit handlers; the two-argument form carries a message
 * code that HisVisitHandler writes into the msgd redirect parameter.
 */
package org.solvelor.application.epb.hisvisit.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class HisVisitHandlerException extends RequestEventException {

	public HisVisitHandlerException(){
		super();
	}
	
	public HisVisitHandlerException(String msg){
		super(msg);
	}
	
	public HisVisitHandlerException(String msg,String msgcd){
		super(msg,msgcd);
	}
	
}
