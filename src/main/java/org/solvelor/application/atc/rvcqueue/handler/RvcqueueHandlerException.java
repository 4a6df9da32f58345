/*
 * Exception type, a RequestEventException, that RvcqueueHandler throws when a queue record
 * operation fails, carrying the failure text.
 */
package org.solvelor.application.atc.rvcqueue.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class RvcqueueHandlerException extends RequestEventException{	
	public RvcqueueHandlerException(){
		super();
	}
	public RvcqueueHandlerException(String msg){
		super(msg);
	}	
}
