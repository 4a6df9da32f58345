/*
 * Signals a failed workflow definition action raised by WfDefineHandler, as a
 * RequestEventException subtype.
 */
package org.solvelor.application.console.wfdefine.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDefineHandlerException extends RequestEventException {

	public WfDefineHandlerException() {
		super();
	}

	public WfDefineHandlerException(String msg) {
		super(msg);
	}
}
