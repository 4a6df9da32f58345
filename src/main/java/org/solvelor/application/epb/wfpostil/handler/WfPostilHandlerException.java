/*
 * Wraps a failure for the request layer, optionally with a message code that WfPostilHandler puts
 * into the msgd redirect parameter.
 */
package org.solvelor.application.epb.wfpostil.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfPostilHandlerException extends RequestEventException {
	public WfPostilHandlerException() {
		super();
	}

	public WfPostilHandlerException(String msg) {
		super(msg);
	}

	public WfPostilHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
