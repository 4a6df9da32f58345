/*
 * Checked exception for form errors; the constructor taking a cause keeps only that cause's
 * toString text as message.
 */
package org.solvelor.application.console.tmpmyqry.bean;

public class TmpMyQryXMLFormException extends Exception{

	public TmpMyQryXMLFormException(){}

	public TmpMyQryXMLFormException(String message) {
		super(message);
	}

	public TmpMyQryXMLFormException(Exception cause) {
		super(cause.toString());
	}
}
