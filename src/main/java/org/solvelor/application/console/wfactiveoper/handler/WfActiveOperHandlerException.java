/*
 * Exception thrown by WfActiveOperHandler when a create, update or remove fails; it carries the
 * wrapped error text.
 */
package org.solvelor.application.console.wfactiveoper.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * WfActiveOperHandlerException
 *
 */
public class WfActiveOperHandlerException extends RequestEventException {

	public WfActiveOperHandlerException() {
		super();
	}

	public WfActiveOperHandlerException(String msg) {
		super(msg);
	}
}
