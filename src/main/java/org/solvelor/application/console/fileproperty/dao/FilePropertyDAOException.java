/*
 * Checked exception for failures in the file property data access layer, optionally carrying a
 * message.
 */
package org.solvelor.application.console.fileproperty.dao;

public class FilePropertyDAOException extends Exception {

	public FilePropertyDAOException(){}

	public FilePropertyDAOException(String msg)
	{
		super(msg);
	}
}
