/*
 * Checked exception for failed conversion or validation; the Exception constructor keeps only that
 * exception's toString text.
 */
package org.solvelor.application.console.file.bean;

public class FileXMLFormException extends Exception {

	public FileXMLFormException() {
		super();
	}

	public FileXMLFormException(String message) {
		super(message);
	}

	public FileXMLFormException(Exception e) {
		super(e.toString());
	}

}
