package org.solvelor.application.console.cfgres.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * The CfgresHandlerException class.
 */
public class CfgresHandlerException extends RequestEventException {
	/**
	 * The constructor.
	 */
	public CfgresHandlerException() {
	}

	/**
	 * The constructor.
	 * 
	 * @param msg The Exception message
	 */
	public CfgresHandlerException(String msg) {
		// Carries only message text. Handlers build it from the cause's toString.
		super(msg);
	}
}
