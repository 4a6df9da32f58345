package org.solvelor.application.console.orgrole;

import org.solvelor.application.framework.base.BaseException;

/**
 * OrgroleException 当处理Orgrole的业务有异常时，抛出此异常用于进一步的处理。
 *
 *
 */
public class OrgroleException extends BaseException {
	/**
	 * 默认构造函数
	 */
	public OrgroleException() {
		super();
	}

	/**
	 * 以异常信息构造
	 *
	 * @param str
	 *            java.lang.String
	 */
	public OrgroleException(String str) {
		super(str);
	}

	/**
	 * 以另一异常构造
	 *
	 * @param e
	 *            java.lang.Exception
	 */
	public OrgroleException(Exception e) {
		// Keeps only the wrapped exception's toString text. Its type and stack trace are lost.
		super(e.toString());
	}
}
