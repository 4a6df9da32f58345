/*
 * Handler-level exception that passes a message, and optionally a message code, straight to
 * RequestEventException.
 */
package org.solvelor.application.epb.hisssotoken.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class HisssotokenHandlerException extends RequestEventException {
	public  HisssotokenHandlerException(){
		super();
	}
	public  HisssotokenHandlerException(String msg){
		super(msg);
	}
	public  HisssotokenHandlerException(String msg,String msgcd){
		super(msg,msgcd);
	}
}
