/*
 * Exception type ShowQryHandler throws when a record action fails, carrying a descriptive message.
 */
package org.solvelor.application.console.showqry.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ShowQryHandlerException extends RequestEventException	{

	public ShowQryHandlerException() {}
	public ShowQryHandlerException(String msg) {
		super(msg);
	}

}
