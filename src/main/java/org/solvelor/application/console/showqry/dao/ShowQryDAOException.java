/*
 * Checked exception for failures in the show-query data-access code.
 */
package org.solvelor.application.console.showqry.dao;

public class ShowQryDAOException extends Exception {

	public ShowQryDAOException() {}

	public ShowQryDAOException(String msg) {
		super(msg);
	}
}
