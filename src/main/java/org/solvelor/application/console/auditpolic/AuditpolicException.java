package org.solvelor.application.console.auditpolic;

import org.solvelor.application.framework.base.BaseException;

/**
 *  <strong>模块名: </strong>Auditpolic <br><br>
 *  <strong>功能描述: </strong>
 *  处理由Auditpolic产生的异常，并重新抛出Auditpolic异常 <br><br>
 */

public class AuditpolicException extends BaseException {

	/**
	 * 构造函数
	 */
	public AuditpolicException() {
		super();
	}

	/**
	 * 由字符串构造异常对象
	 * @param str 异常的字符串描述
	 */
	public AuditpolicException(String str) {
		super(str);
	}

	/**
	 * 由异常对象构造异常对象
	 * @param e 异常对象
	 */
	public AuditpolicException(Exception e) {
		// Only the cause's toString text is kept; the cause object and its stack trace are
		// dropped.
		super(e.toString());
	}
}
