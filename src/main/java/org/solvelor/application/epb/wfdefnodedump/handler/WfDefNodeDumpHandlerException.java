/*
 * Signals a failure in the node jump handler and passes an optional message and message code to
 * the request-event exception base.
 */
package org.solvelor.application.epb.wfdefnodedump.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfDefNodeDumpHandlerException extends RequestEventException {
	public WfDefNodeDumpHandlerException() {
		super();
	}

	/**
	 * @param msg java.lang.String
	 */
	public WfDefNodeDumpHandlerException(String msg) {
		super(msg);
	}

	public WfDefNodeDumpHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
