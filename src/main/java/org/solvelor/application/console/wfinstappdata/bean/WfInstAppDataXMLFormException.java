/*
 * Checked exception for XML form conversion and validation failures; the constructor that takes an
 * Exception keeps only that exception's toString text as its message.
 */
package org.solvelor.application.console.wfinstappdata.bean;

/**
 * <p>WfInstAppDataXMLForm的异常类</p>
 */
public class WfInstAppDataXMLFormException extends Exception {
	/**
	 * 创建新的异常对象。
	 */
	public WfInstAppDataXMLFormException() {
		super();
	}

	/**
	 * 以指定的详细信息创建新的异常对象。
	 */
	public WfInstAppDataXMLFormException(String message) {
		super(message);
	}

	public WfInstAppDataXMLFormException(Exception e) {
		super(e.toString());
	}
}
