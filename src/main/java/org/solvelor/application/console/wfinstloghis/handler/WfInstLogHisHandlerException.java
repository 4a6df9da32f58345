/*
 * Exception thrown by WfInstLogHisHandler, passing its message to RequestEventException.
 */
package org.solvelor.application.console.wfinstloghis.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfInstLogHisHandlerException extends RequestEventException {

	public WfInstLogHisHandlerException() {
	}

	public WfInstLogHisHandlerException(String msg) {
		super( msg );
	}
}
