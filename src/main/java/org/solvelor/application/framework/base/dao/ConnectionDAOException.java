/*
 * Connection-level checked exception whose message gets a connection-error prefix inside the base
 * prefix, for example "x" becomes the base prefix, then the connection prefix, then "x".
 */
package org.solvelor.application.framework.base.dao;

import org.solvelor.application.framework.base.BaseException;

/**
 * Frame框架异常类，提供常见的异常封装<br>
 */
public class ConnectionDAOException extends BaseException {
	// 构造方法
	public ConnectionDAOException() {}
	
	public ConnectionDAOException(String message) {
		super("数据库连接（如：开/关连接）发生异常: \n" + message);
	}
	
	public ConnectionDAOException(String message, String msgcd){
		super("数据库连接（如：开/关连接）发生异常: \n" + message, msgcd);
	}
}
