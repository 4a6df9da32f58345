/*
 * Checked exception for action permission data access failures, with an optional message.
 */
package org.solvelor.application.console.actionpermission.dao;

public class ActionpermissionDAOException extends Exception {
	public ActionpermissionDAOException() {
		super();
	}

	public ActionpermissionDAOException(String msg) {
		super(msg);
	}
}
