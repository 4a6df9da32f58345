/*
 * Failure type for the WfInstNodeOper handlers; the two-argument form carries a message code that
 * WfInstNodeOperHandler reads back with getMsgcd for its error redirect.
 */
package org.solvelor.application.epb.wfinstnodeoper.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfInstNodeOperHandlerException extends RequestEventException {
	public WfInstNodeOperHandlerException() {
	}

	public WfInstNodeOperHandlerException(String msg) {
		super(msg);
	}

	public WfInstNodeOperHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
