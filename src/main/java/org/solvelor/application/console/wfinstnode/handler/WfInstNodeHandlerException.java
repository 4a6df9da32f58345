/*
 * Checked exception that WfInstNodeHandler throws, carrying a message, when creating, updating or
 * removing a record fails.
 */
package org.solvelor.application.console.wfinstnode.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 请求处理类异常
 */
public class WfInstNodeHandlerException extends RequestEventException {

	/**
	 * Class constructor
	 */
	public WfInstNodeHandlerException() {
	}

	/**
	 * Class constructor with message
	 */
	public WfInstNodeHandlerException(String msg) {
		super(msg);
	}

}
