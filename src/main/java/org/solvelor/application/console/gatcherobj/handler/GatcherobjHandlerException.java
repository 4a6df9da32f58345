/*
 * Carries a request-handling failure up to the request framework, optionally with a message code
 * that GatcherobjHandler places in the msgd redirect parameter.
 */
package org.solvelor.application.console.gatcherobj.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>
 * Title: 数据源对象注册表单请求处理异常
 * </p>
 * <p>
 * Description: Gatcherobj 请求处理异常
 * </p>
 */

public class GatcherobjHandlerException extends RequestEventException {

	public GatcherobjHandlerException() {
		super();
	}

	public GatcherobjHandlerException(String msg) {
		super(msg);
	}

	public GatcherobjHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
