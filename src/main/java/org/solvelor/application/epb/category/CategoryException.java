package org.solvelor.application.epb.category;

import org.solvelor.application.framework.base.BaseException;

/**
 * Codes used by the category classes: 0002 for connection failures, 0004 for failed operations.
 */
public class CategoryException extends BaseException {

	/**
	 * 构造函数
	 * 
	 */
	public CategoryException() {
		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param msg
	 *            异常消息
	 */
	public CategoryException(String msg) {
		super(msg);
	}

	/**
	 * 构造函数
	 * 
	 * @param msg
	 *            异常消息
	 * @param msgcd
	 *            异常ID号
	 */
	public CategoryException(String msg, String msgcd) {
		super(msg, msgcd);
	}

	/**
	 * 构造函数
	 * 
	 * @param e
	 *            异常消息
	 */
	public CategoryException(Exception e) {
		// Only e.toString() is kept; e itself is not attached as the cause.
		super(e.toString());
	}

	/**
	 * 构造函数
	 * 
	 * @param e
	 *            异常消息
	 * @param msgcd
	 *            异常ID号
	 */
	public CategoryException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}
