/*
 * Checked failure type for MailXMLForm's parsing, schema checks and conversions.
 */
package org.solvelor.application.epb.mail.bean;

public class MailXMLFormException extends Exception {

	public MailXMLFormException() {
		super();
	}

	public MailXMLFormException(String message) {
		super(message);
	}

	/**
	 * Keeps only e.toString() as the message. The wrapped exception is not chained as a cause.
	 */
	public MailXMLFormException(Exception e) {
		super(e.toString());
	}
}
