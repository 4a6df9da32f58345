/*
 * Checked exception for data-access errors, with an optional message.
 */
package org.solvelor.application.console.tmpmyqry.dao;

public class TmpMyQryDAOException extends Exception{

	public TmpMyQryDAOException(){}

	public TmpMyQryDAOException(String msg) {
		super(msg);
	}
}
