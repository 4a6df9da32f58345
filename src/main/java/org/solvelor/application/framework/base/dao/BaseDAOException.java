package org.solvelor.application.framework.base.dao;

import org.solvelor.application.framework.base.BaseException;

/**
 * Frame框架异常类，提供常见的异常封装<br>
 */
public class BaseDAOException extends BaseException {

	/**
	 * 构造方法，负责构造异常
	 */
	public BaseDAOException() {}
	
	/**
	 * 构造方法，负责构造异常
	 * 
	 * @param message - 详细异常信息
	 */
	public BaseDAOException(String message) {
		// The message gains this prefix and then BaseException's own, so both appear before the
		// detail.
		super("数据库操作（如：执行SQL语句）发生异常: \n" + message);
	}
	
	/**
	 * 构造方法，负责构造异常
	 * 
	 * @param message - 详细异常信息
	 * @param msgcd - 异常原因代码，可用于特殊前端操作及异常处理
	 */
	public BaseDAOException(String message, String msgcd){
		super("数据库操作（如：执行SQL语句）发生异常: \n" + message, msgcd);
	}
}
