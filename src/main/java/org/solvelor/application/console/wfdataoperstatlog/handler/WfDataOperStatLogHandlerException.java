/*
 * Checked exception for failures in the WfDataOperStatLog request handler, extending
 * RequestEventException with an empty constructor and a message constructor.
 */
package org.solvelor.application.console.wfdataoperstatlog.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDataOperStatLogHandlerException extends RequestEventException
{
	 /**
	 * Constructor for WfDataOperStatLogHandlerException.
	 */
	public WfDataOperStatLogHandlerException() {
		 super();
	 }

	 /**
	  * Constructor for WfDataOperStatLogHandlerException.
	  * @param msg
	  */
	 public WfDataOperStatLogHandlerException(String msg) {
		 super(msg);
	 }
}
