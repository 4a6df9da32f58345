package org.solvelor.application.epb.wfactiveoper.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Thrown by the wfactiveoper handlers; processRequest reads getMsgcd() into the msgd parameter of
 * the error page.
 */
public class WfActiveOperHandlerException extends RequestEventException
{
	/**
	 * Constructor WfActiveOperHandlerException.
	 */
	public WfActiveOperHandlerException() 
	{
		super();
	}
	
	/**
	 * Constructor WfActiveOperHandlerException.
	 * @param msg String the message to throw.
	 */
	public WfActiveOperHandlerException(String msg) 
	{
		super(msg);
	}
	
	/**
	 * Constructor WfActiveOperHandlerException.
	 * @param msg String the message to throw.
	 * @param msgcd String the message code to express kind of this error.
	 */
	public WfActiveOperHandlerException(String msg, String msgcd) 
	{
		super(msg, msgcd);
	}
}
