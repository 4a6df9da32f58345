/*
 * Handler-level exception that carries a message and, optionally, a message code for redirect
 * URLs.
 */
package org.solvelor.application.epb.wfdataverify.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Handler类 异常处理类
 */
public class WfDataVerifyHandlerException extends RequestEventException
{
	public WfDataVerifyHandlerException()	{ super	(); }
	public WfDataVerifyHandlerException( String s)
	{
		super(s);
	}
	public WfDataVerifyHandlerException( String s, String msgcd)
	{
		// The message code is what getMsgcd returns to processRequest.
		super(s, msgcd);
	}
}
