/*
 * Checked exception for this module, carrying at most a message.
 */
package org.solvelor.application.console.classdetailrole.bean;

/**
 * <p>
 * Title:ClassDetailRoleXMLFormException
 * </p>
 */
public class ClassDetailRoleXMLFormException extends Exception {
	public ClassDetailRoleXMLFormException() {
	}

	public ClassDetailRoleXMLFormException(String message) {
		super(message);
	}

	public ClassDetailRoleXMLFormException(Exception e) {
		// Keeps only e.toString() as message; e is not set as cause.
		super(e.toString());
	}
}
