/*
 * Exception that AuditpolicHandler uses to wrap every create, update or remove failure.
 */
package org.solvelor.application.console.auditpolic.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class AuditpolicHandlerException extends RequestEventException{

	public AuditpolicHandlerException(){
	}

	public AuditpolicHandlerException(String msg){
		super(msg);
	}
}
