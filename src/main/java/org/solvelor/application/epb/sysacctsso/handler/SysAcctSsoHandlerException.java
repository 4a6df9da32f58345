/*
 * Exception for the account handlers, carrying a message and optionally a message code, both
 * passed to RequestEventException.
 */
package org.solvelor.application.epb.sysacctsso.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class SysAcctSsoHandlerException
		extends RequestEventException
{
	public SysAcctSsoHandlerException()
	{
	}

	public SysAcctSsoHandlerException(String msg)
	{
		super(msg);
	}

	public SysAcctSsoHandlerException(String msg,
									 String msgcd)
	{
		super(msg,msgcd);
	}
}
