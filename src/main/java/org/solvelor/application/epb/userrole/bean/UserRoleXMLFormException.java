/*
 * Checked exception carrying an optional message; the Exception constructor keeps only
 * cause.toString() as the message and does not chain the cause.
 */
package org.solvelor.application.epb.userrole.bean;

public class UserRoleXMLFormException extends Exception {

	public UserRoleXMLFormException() {
		super();
	}
	
	public UserRoleXMLFormException(String message) {
		super(message);
	}
	
	public UserRoleXMLFormException(Exception cause) {
		super(cause.toString());
	}
}
