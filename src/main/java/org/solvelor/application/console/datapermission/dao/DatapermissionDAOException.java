/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package org.solvelor.application.console.datapermission.dao;

public class DatapermissionDAOException extends Exception{
	public DatapermissionDAOException(){}
	
	public DatapermissionDAOException(String msg){
		super(msg);
	}
}
