package org.solvelor.application.framework.base.event;

import org.solvelor.application.framework.base.BaseException;

/**
 * 请求事件处理异常类<br>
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
		// Unlike the component package class of the same name, this adds no prefix of its own.
		super(message);
	}

	/**
	 * 构造方法
	 * 
	 * @param message - 详细异常信息
	 * @param msgcd - 异常原因代码，可用于特殊前端操作及异常处理
	 */
	public RequestEventException(String message, String msgcd){
		super(message, msgcd);
	}
}
