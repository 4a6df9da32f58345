/*
 * Checked exception that processRequest and its helper methods throw, carrying a message and built
 * on RequestEventException.
 */
package org.solvelor.application.console.datarole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class DataroleHandlerException extends RequestEventException{
	
	public DataroleHandlerException() {
		super();
	}

	/**
	 * @param msg
	 */
	public DataroleHandlerException(String msg){
		
		super(msg);
		
	}

}
