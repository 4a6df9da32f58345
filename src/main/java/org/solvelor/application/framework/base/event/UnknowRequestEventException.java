package org.solvelor.application.framework.base.event;

/**
 * 未知事件异常<br>
 */
public class UnknowRequestEventException extends RequestEventException {

	/**
	 * 缺省构造方法
	 */
	public UnknowRequestEventException(){
		super();
	}

	/**
	 * 构造方法
	 * 
	 * @param message - 详细异常信息
	 */
	public UnknowRequestEventException(String message){
		// Passes the message straight through, so it carries only BaseException's prefix.
		super(message);
	}
	
	/**
	 * 构造方法
	 * 
	 * @param message - 详细异常信息
	 * @param msgcd - 异常原因代码，可用于特殊前端操作及异常处理
	 */
	public UnknowRequestEventException(String message, String msgcd){
		super(message, msgcd);
	}
}
