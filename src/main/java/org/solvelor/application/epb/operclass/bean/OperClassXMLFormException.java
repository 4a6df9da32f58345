/*
 * Exception with an optional message; the constructor that wraps an exception keeps only its
 * toString() text, not the exception itself.
 */
package org.solvelor.application.epb.operclass.bean;

public class OperClassXMLFormException extends Exception {

	public OperClassXMLFormException() {
        super();
	}
	
	public OperClassXMLFormException(String message) {
        super(message);
	}
	
	public OperClassXMLFormException(Exception e) {
        super(e.toString());
	}
	
}
