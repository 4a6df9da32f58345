package org.solvelor.application.console.grid;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>
 * Title: 用户可见列表业务异常类
 * </p>
 * <p>
 * Description: 用户可见列表业务异常类
 * </p>
 */

public class GridException extends BaseException {

	/**
	 * 构造 GridException 实例
	 */
	public GridException() {
		super();
	}

	/**
	 * 构造 GridException 实例
	 * 
	 * @param msg
	 *            - 异常信息
	 */
	public GridException(String msg) {
		super(msg);
	}

	/**
	 * 构造 GridException 实例
	 * 
	 * @param e
	 *            - 原始异常
	 */
	public GridException(Exception e) {
		// Only the text of e is kept. The cause and its stack trace are not attached.
		super(e.toString());
	}
}
