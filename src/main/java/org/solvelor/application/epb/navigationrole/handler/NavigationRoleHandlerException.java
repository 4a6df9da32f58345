package org.solvelor.application.epb.navigationrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * NavigationRole HandlerException
 */
public class NavigationRoleHandlerException extends RequestEventException
{

	/**
	 * NavigationRoleHandlerException
	 */
	public NavigationRoleHandlerException()
	{
		super();
	}

	/**
	 * NavigationRoleHandlerException
	 * 
	 * @param msg
	 *            message
	 */
	public NavigationRoleHandlerException(String msg)
	{
		super(msg);
	}

	/**
	 * NavigationRoleHandlerException
	 * 
	 * @param msg
	 *            message
	 * @param msgcd
	 *            message code
	 */
	public NavigationRoleHandlerException(String msg, String msgcd)
	{
		super(msg, msgcd);
	}
}
