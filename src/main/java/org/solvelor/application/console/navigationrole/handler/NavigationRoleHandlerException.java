/*
 * Checked failure thrown by NavigationRoleHandler, whose two constructors pass an optional message
 * straight to RequestEventException.
 */
package org.solvelor.application.console.navigationrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 该类描述: NavigationRole异常处理类
 *
 */
public class NavigationRoleHandlerException extends RequestEventException {

	public NavigationRoleHandlerException() {
		super();
	}

	public NavigationRoleHandlerException(String msg) {
		super(msg);
	}

}
