/*
 * Checked exception for this module's data access, optionally with a message.
 */
package org.solvelor.application.console.showdisplay.dao;

public class ShowDisplayDAOException extends Exception
{
	public ShowDisplayDAOException()
	{
		super();
	}

	public ShowDisplayDAOException(String msg)
	{
		super(msg);
	}
}
