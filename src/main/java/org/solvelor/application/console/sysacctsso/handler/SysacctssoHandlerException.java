/*
 * Exception thrown by SysacctssoHandler. Its message is built from the text of the exception it
 * replaces.
 */
package org.solvelor.application.console.sysacctsso.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 处理UI层生成的事件过程中出现的发生异常的包装类
 */
public class SysacctssoHandlerException extends RequestEventException
{
	public SysacctssoHandlerException()
	{
		super();
	}
	public SysacctssoHandlerException(String msg)
	{
		super(msg);
	}	
}
