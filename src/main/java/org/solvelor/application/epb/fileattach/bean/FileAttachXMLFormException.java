/*
 * Checked error for this package's XML conversions; the Exception constructor keeps only the
 * cause's toString text.
 */
package org.solvelor.application.epb.fileattach.bean;

public class FileAttachXMLFormException extends Exception {
	public FileAttachXMLFormException() {
		super();
	}

	public FileAttachXMLFormException(String message) {
		super(message);
	}

	public FileAttachXMLFormException(Exception e) {
		super(e.toString());
	}
}
