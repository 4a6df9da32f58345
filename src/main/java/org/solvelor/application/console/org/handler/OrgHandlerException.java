/*
 * Exception that OrgHandler throws when handling a request fails, carrying an optional message up
 * through RequestEventException.
 */
package org.solvelor.application.console.org.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * OrgHandlerException。对请求的解析中发生的异常，将抛出此类型的异常。
 *
 */
public class OrgHandlerException extends RequestEventException {
	/**
	 * 默认构造函数
	 */
	public OrgHandlerException() {
	}

	/**
	 * 另一构造函数，于此可以明确的指出异常的源
	 *
	 * @param msg
	 *            java.lang.String
	 */
	public OrgHandlerException(String msg) {
		super(msg);

	}
}
