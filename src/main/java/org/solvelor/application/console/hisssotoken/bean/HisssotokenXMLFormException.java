/*
 * Checked exception for failed validation or conversion; the Exception constructor keeps only the
 * cause's toString text.
 */
package org.solvelor.application.console.hisssotoken.bean;

public class HisssotokenXMLFormException extends Exception{
	public HisssotokenXMLFormException() {
		super();
	}

	public HisssotokenXMLFormException(String message) {
		super(message);
	}

	public HisssotokenXMLFormException(Exception e) {
		super(e.toString());
	}
}
