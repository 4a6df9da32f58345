/*
 * Checked exception for conversion and validation failures. The wrapping constructor keeps only
 * the cause's toString text, not the cause object or its stack trace.
 */
package org.solvelor.application.epb.logdbbackup.bean;

public class LogdbbackupXMLFormException extends Exception {
	public LogdbbackupXMLFormException() {
		super();
	}

	public LogdbbackupXMLFormException(String str) {
		super(str);
	}

	public LogdbbackupXMLFormException(Exception e) {
		super(e.toString());
	}
}
