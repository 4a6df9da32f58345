package org.solvelor.application.framework.component.event;

import java.util.Properties;

/**
 * 前端请求表单格式非法异常类<br>
 * <br>
 */
public class RequestEventFormException extends RequestEventException {
	private Properties reasons; // 存放Validation校验后发现
										// 的相应错误信息

	/**
	 * 构造函数
	 */
	public RequestEventFormException() {}

	/**
	 * 构造函数
	 * 
	 * @param  message 详细信息
	 */
	public RequestEventFormException(String message) {
		// Leaves reasons null, so getReasons returns null for exceptions made this way.
		super(message);
	}

	/**
	 * 构造函数
	 * 
	 * @param  message 详细信息
	 * @param reasons 表单校验时发现错误后相应的各种解释
	 */
	public RequestEventFormException(String message, Properties reasons) {
		super(message);
		// Stores the given Properties object itself, so later changes to it show through
		// getReasons.
		this.reasons = reasons;
	}

	/**
	 * 得到错误
	 * 
	 * @return Properties - 返回存放Validation校验后发现的相应错误信息的属性
	 */
	public Properties getReasons() {
		return reasons;
	}
}
