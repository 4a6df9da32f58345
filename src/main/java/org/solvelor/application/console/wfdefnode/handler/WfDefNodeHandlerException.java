/*
 * Exception the node request handler throws; its constructors pass an optional message unchanged
 * to the request-event exception it extends.
 */
package org.solvelor.application.console.wfdefnode.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *
 * <p>标题: WfDefNodeHandlerException </p>
 * <p>描述: 流程定义. </p>
 */
public class WfDefNodeHandlerException extends RequestEventException
{
	public WfDefNodeHandlerException()
	{
		super();
	}

	public WfDefNodeHandlerException(String msg)
			{
		super(msg);
	}
}
