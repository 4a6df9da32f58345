/*
 * Carries a message and an optional message code up from the handler; processRequest reads the
 * code through getMsgcd for the redirect.
 */
package org.solvelor.application.console.wfoperstatloghis.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 该类是WEB请求处理异常的父类
 */
public class WfOperStatLogHisHandlerException extends RequestEventException {

	public WfOperStatLogHisHandlerException() {
		super();
	}

	public WfOperStatLogHisHandlerException(String msg) {
		super(msg);
	}

	public WfOperStatLogHisHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}

}
