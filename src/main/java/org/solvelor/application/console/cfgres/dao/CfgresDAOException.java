/*
 * Checked exception with an optional message, so callers must catch or declare it.
 */
package org.solvelor.application.console.cfgres.dao;

public class CfgresDAOException extends Exception
{
	public CfgresDAOException()
	{
		super();
	}
	
	public CfgresDAOException(String msg)
	{
		super(msg);
	}
}
