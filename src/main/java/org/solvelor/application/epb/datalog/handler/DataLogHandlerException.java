/*
 * Carries a message and message code from DataLog failures to DataLogHandler, which puts the code
 * into its redirect URL.
 */
package org.solvelor.application.epb.datalog.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class DataLogHandlerException extends RequestEventException
{
	public DataLogHandlerException()
	{
		super();
	}
	public DataLogHandlerException(String msg)
	{
		super(msg);
	}
	public DataLogHandlerException(String msg,String msgcd)
	{
		super(msg,msgcd);
	}
}
