/*
 * Checked exception for XML form errors, built with no message, a given message, or another
 * exception's text.
 */
package org.solvelor.application.epb.ssotoken.bean;

// xml form异常类
public class SsoTokenXMLFormException extends Exception {
	public SsoTokenXMLFormException() {
		super();
	}

	public SsoTokenXMLFormException(String message) {
		super(message);
	}

	public SsoTokenXMLFormException(Exception e) {
		// Only e.toString() becomes the message, so the cause and its stack trace are not kept.
		super(e.toString());
	}

}
