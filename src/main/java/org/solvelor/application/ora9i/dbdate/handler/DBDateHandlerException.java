/*
 * Exception thrown by the date-record request handler. The two-argument form also carries the
 * message code used in the redirect URL.
 */
package org.solvelor.application.ora9i.dbdate.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class DBDateHandlerException extends RequestEventException {

	public DBDateHandlerException() {
		super();
	}

	public DBDateHandlerException(String msg) {
		super(msg);
	}

	public DBDateHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
