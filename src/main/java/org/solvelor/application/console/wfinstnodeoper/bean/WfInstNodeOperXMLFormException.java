/*
 * Checked exception for failed parsing, validation or conversion of node operator XML.
 */
package org.solvelor.application.console.wfinstnodeoper.bean;

/**
 * XML表单转换和验证时抛出的异常
 */
public class WfInstNodeOperXMLFormException extends Exception {
	public WfInstNodeOperXMLFormException() {
	}

	public WfInstNodeOperXMLFormException(String message) {
		super(message);
	}

	public WfInstNodeOperXMLFormException(Exception e) {
		// Keeps the cause's toString text as the message without chaining the cause itself.
		super(e.toString());
	}
}
