/*
 * Checked exception that OrgroleDAO throws to wrap SQL failures with a descriptive message.
 */
package org.solvelor.application.console.orgrole.dao;

public class OrgroleDAOException extends Exception {

	public OrgroleDAOException() {
		super();
	}

	public OrgroleDAOException(String msg) {
		super(msg);
	}

}
