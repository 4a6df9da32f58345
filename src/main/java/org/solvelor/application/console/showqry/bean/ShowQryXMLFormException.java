/*
 * Checked exception for failures while parsing XML form data, built with no detail, a message, or
 * another exception.
 */
package org.solvelor.application.console.showqry.bean;

/**
 * 解析XML格式的表单数据时发生的异常情况
 */

public class ShowQryXMLFormException extends Exception {
	/**
	 * 构造一个异常对象
	 */
	public ShowQryXMLFormException() {
		super();
	}
	/**
	 * 构造一个异常对象
	 */
	public ShowQryXMLFormException(String message) {
		super(message);
	}
	/**
	 * 构造一个异常对象
	 */
	public ShowQryXMLFormException(Exception cause) {
		// Only the cause's text is kept, so getCause() returns null; a null cause throws
		// NullPointerException here.
		super(cause.toString());
	}
}
