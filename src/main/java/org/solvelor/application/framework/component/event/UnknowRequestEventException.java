/*
 * Request-event exception for an unknown event, adding nothing to its parent's constructors or
 * prefix.
 */
package org.solvelor.application.framework.component.event;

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
		super(message);
	}
}
