/*
 * Checked exception carrying the text of failures in building, validating or converting ACTIONROLE
 * documents.
 */
package org.solvelor.application.console.actionrole.bean;

public class ActionRoleXMLFormException extends Exception {

	public ActionRoleXMLFormException() {
		super();
	}

	public ActionRoleXMLFormException(String message) {
		super(message);
	}

	public ActionRoleXMLFormException(Exception e) {
		super(e.toString());
	}

}
