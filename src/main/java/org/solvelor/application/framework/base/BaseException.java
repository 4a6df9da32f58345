/*
 * Defines a checked exception carrying a reason code that defaults to the empty string. The
 * message constructors add a fixed prefix to the message and write the raw message, without that
 * prefix, to the "default" log. The no-argument constructor skips logging.
 */
package org.solvelor.application.framework.base;

import org.solvelor.application.framework.log.LogService;
import org.solvelor.module.log.LogManager;
import org.solvelor.module.log.LogManagerException;

/**
 * 应用框架异常基类<br>
 */
public class BaseException extends Exception {

	private String msgcd = "";
	
	/**
	 * 构造方法，负责构造异常基类
	 */
	public BaseException() {
		super();
	}

	/**
	 * 构造方法，负责构造异常基类
	 * 
	 * @param message - 详细异常信息
	 */
	public BaseException(String message) {
		// When a subclass passes its own prefixed text, getMessage holds both prefixes, while only
		// the subclass text is logged.
		super("业务逻辑层对象操作发生异常: \n" + message);
		LogManager log = getLogInstance();
		// A failed log lookup yields null here, so the exception is still built and only logging
		// is skipped.
		if (log != null) {
			log.error(message);
		}
	}
	
	/**
	 * 构造方法，负责构造异常基类
	 * 
	 * @param message - 详细异常信息
	 * @param msgcd - 异常原因代码，可用于特殊前端操作及异常处理
	 */
	public BaseException(String message, String msgcd) {
		super("业务逻辑层对象操作发生异常: \n" + message);
		this.msgcd = msgcd;
		LogManager log = getLogInstance();
		if (log != null) {
			log.error(message);
		}
	}
	
	/**
	 * 获取异常原因代码
	 * 
	 * @return String -（特殊前端操作及异常处理）原因代码
	 */
	public String getMsgcd() {
		return this.msgcd;
	}
	
	/**
	 * 获得log日志记录器实例，使用组件的LogManager
	 * 
	 * @return LogManager -  获得包装日志类的实例
	 */
	private LogManager getLogInstance() {
		LogManager log = null;
		try {
			// A lookup failure prints its stack trace and is not rethrown, so creating the
			// exception never fails because of logging.
			log = LogService.getInstance("default");
		} catch (LogManagerException ex) {
			ex.printStackTrace();
		}
		
		return log;
	}
}
