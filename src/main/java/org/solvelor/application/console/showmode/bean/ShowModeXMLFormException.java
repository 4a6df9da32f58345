/*
 * Checked exception raised when show-mode input fails to parse, fails schema or type validation,
 * or fails conversion, carrying only a message string.
 */
package org.solvelor.application.console.showmode.bean;

/**
 * 显示方案对象，转换对象出错时抛出此异常.
 */
public class ShowModeXMLFormException extends Exception {
	public ShowModeXMLFormException() {
		super();
	}
	public ShowModeXMLFormException(String message) {
		super(message);
	}

	public ShowModeXMLFormException(Exception e){
		// Keeps e.toString(), the class name plus message, as the message; the original exception
		// is not kept as the cause.
		super(e.toString());
	}
}
