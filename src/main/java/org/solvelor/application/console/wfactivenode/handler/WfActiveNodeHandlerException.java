/*
 * Marks failures raised while handling request events for active workflow nodes, as a
 * RequestEventException subtype.
 */
package org.solvelor.application.console.wfactivenode.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class WfActiveNodeHandlerException extends RequestEventException {

	public WfActiveNodeHandlerException() {
		super();
	}

	public WfActiveNodeHandlerException(String msg) {
		super(msg);
	}

}
