/*
 * Signals failures in the role-organization handlers, passing an optional message and message code
 * to RequestEventException, whose code callers read through getMsgcd.
 */
package org.solvelor.application.epb.roleclassdata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class RoleClassDataHandlerException extends RequestEventException {
	public RoleClassDataHandlerException() {
	}

	public RoleClassDataHandlerException(String msg) {
		super(msg);
	}

	public RoleClassDataHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
