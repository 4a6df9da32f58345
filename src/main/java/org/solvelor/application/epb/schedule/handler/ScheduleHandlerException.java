/*
 * Exception raised by the schedule handler; it carries a message code that the handler puts into
 * the next page's address.
 */
package org.solvelor.application.epb.schedule.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 当执行对 Schedule 类操作时，发生的异常
 */
public class ScheduleHandlerException extends RequestEventException
{

	public ScheduleHandlerException()
	{
		super();
	}

	/**
	 * @param msg
	 */
	public ScheduleHandlerException(String msg)
	{
		super(msg);
	}

	/**
	 * @param msg
	 * @param msgcd
	 */
	public ScheduleHandlerException(String msg, String msgcd)
	{
		// The msgcd given here is what processRequest later reads back through getMsgcd.
		super(msg, msgcd);
	}

}
