/*
 * Error type that WfDefnodeDataHandler throws when a record operation fails, with the underlying
 * exception's text as its message.
 */
package org.solvelor.application.console.wfdefnodedata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDefnodeDataHandlerException extends RequestEventException
{
	public WfDefnodeDataHandlerException()
	{
		super();
	}
	
	public WfDefnodeDataHandlerException(String msg)
	{
		super(msg);
	}
}
