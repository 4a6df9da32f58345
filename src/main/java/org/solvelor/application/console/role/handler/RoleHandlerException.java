package org.solvelor.application.console.role.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>
 * Title: 角色管理RoleHandlerException类.
 * </p>
 * <p>Description:角色管理RoleHandlerException类.</p>
 * <p>{@link org.solvelor.application.framework.component.event.RequestEventException}</p>
 */

public class RoleHandlerException extends RequestEventException {
	/**
	 * Initialization
	 * */
	public RoleHandlerException()
	{ super(); }
	
	/**
	 * @param message the Exception <code>String</code>
	 * */
	public RoleHandlerException(String message)
	{ super(message); }	
}
