/*
 * Checked exception that callers must declare or catch, with optional message text.
 */
package org.solvelor.application.console.msgtype.dao;

public class MsgtypeDAOException extends Exception
{
	public MsgtypeDAOException()
	{
		super();
	}

	public MsgtypeDAOException(String msg)
	{
		super(msg);
	}
}
