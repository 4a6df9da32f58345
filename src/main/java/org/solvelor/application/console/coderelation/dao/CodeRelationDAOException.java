/*
 * Checked exception that callers must catch or declare, with optional message.
 */
package org.solvelor.application.console.coderelation.dao;

public class CodeRelationDAOException extends Exception {

	public CodeRelationDAOException()
	{
		super();
	}

	public CodeRelationDAOException(String msg)
	{
		super(msg);
	}

}
