/*
 * Exception raised by the operator-class handlers; the two-argument form carries a message code
 * that OperClassHandler reads back through getMsgcd.
 */
package org.solvelor.application.epb.operclass.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class OperClassHandlerException extends RequestEventException
{
	/**
	 * 构造方法
	 */
	public OperClassHandlerException()
	{
		super();
	}

	/**
	 * 构造方法
	 */
	public OperClassHandlerException(String msg)
	{
		super(msg);
	}

	/**
	 * 构造方法
	 */
	public OperClassHandlerException(String msg,String msgcd)
	{
		super(msg,msgcd);
	}
}
