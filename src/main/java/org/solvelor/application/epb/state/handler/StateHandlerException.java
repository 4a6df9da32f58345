/*
 * Exception type for StateHandler; the (msg, msgcd) constructor carries the code that
 * processRequest puts into the error URL's msgd parameter.
 */
package org.solvelor.application.epb.state.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class StateHandlerException extends RequestEventException {
	public StateHandlerException(){
		super();
	}
	public StateHandlerException(String msg){
		super(msg);
	}
	public StateHandlerException(String msg,String msgcd){
		super(msg,msgcd);
	}
}
