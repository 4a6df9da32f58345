/*
 * Checked exception holding only message text; the Exception constructor keeps the other
 * exception's toString, not the exception itself.
 */
package org.solvelor.application.epb.auditpolic.bean;

// 操作异常记录类
public class AuditpolicXMLFormException extends Exception {
	public AuditpolicXMLFormException() {
		super();
	}

	/**
	 * @param message
	 */
	public AuditpolicXMLFormException(String message) {
		super(message);
	}

	/**
	 * @param e
	 */
	public AuditpolicXMLFormException(Exception e) {
		super(e.toString());
	}

}
