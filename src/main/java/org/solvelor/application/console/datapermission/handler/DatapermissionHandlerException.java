/*
 * Exception a data-permission handler throws when its create, update or remove step fails,
 * carrying message text.
 */
package org.solvelor.application.console.datapermission.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class DatapermissionHandlerException extends RequestEventException {
	
	public DatapermissionHandlerException() {
	}
	
	public DatapermissionHandlerException(String msg) {
		super(msg);
	}
}
