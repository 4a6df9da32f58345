/*
 * Error type the class-detail role handler throws; its message constructor carries the failure
 * text each handler method builds.
 */
package org.solvelor.application.console.classdetailrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ClassDetailRoleHandlerException extends RequestEventException {
	public ClassDetailRoleHandlerException() {
		super();
	}
	public ClassDetailRoleHandlerException(String msg) {
		super(msg);
	}
}
