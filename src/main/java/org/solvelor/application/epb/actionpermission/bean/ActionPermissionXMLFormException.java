/*
 * Checked exception for this package, created empty, with a message, or from another exception.
 */
package org.solvelor.application.epb.actionpermission.bean;

public class ActionPermissionXMLFormException extends Exception{

	/**
	 * Constructor for ActionPermissionXMLFormException.
	 */
	public ActionPermissionXMLFormException() {
		super();
	}

	/**
	 * Constructor for ActionPermissionXMLFormException.
	 * @param message
	 */
	public ActionPermissionXMLFormException(String message) {
		super(message);
	}

	/**
	 * Keeps only e.toString() as the message without chaining the cause, so its stack trace is
	 * lost.
	 */
	public ActionPermissionXMLFormException(Exception e){
		super(e.toString());
	}
}
