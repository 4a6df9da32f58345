package org.solvelor.application.framework.component.event;

import org.solvelor.application.framework.base.BaseException;

/**
 * 请求事件处理异常类<br>
 * <br>
 */
public class RequestEventException extends BaseException {

	/**
	 * 构造方法
	 */
	public RequestEventException(){
		super();
	}

	/**
	 * 构造方法
	 * 
	 * @param message - 详细异常信息
	 */
	public RequestEventException(String message){
		// The message carries this prefix inside BaseException's, so both appear before the
		// detail. The code-taking constructor does the same.
		super("Errors when Handler :\n " + message);
	}
	
	/**
	 * 构造方法
	 * 
	 * @param message - 详细异常信息
	 * @param msgcd - 异常原因代码，可用于特殊前端操作及异常处理
	 */
	public RequestEventException(String message, String msgcd){
		super("Errors when Handler :\n " + message, msgcd);
	}
}
