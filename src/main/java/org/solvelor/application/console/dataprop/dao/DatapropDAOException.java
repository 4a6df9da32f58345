/*
 * Checked exception with an optional message, so callers must catch or declare it.
 */
package org.solvelor.application.console.dataprop.dao;

/**
 * Table ADM_INFOSTRDTL_DATAPROP
 */
public class DatapropDAOException extends Exception {

	public DatapropDAOException()
	{
		super();
	}

	public DatapropDAOException(String msg)
	{
		super(msg);
	}
}
