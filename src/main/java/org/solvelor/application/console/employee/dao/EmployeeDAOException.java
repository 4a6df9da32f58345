/*
 * Checked exception for employee data-access failures, with an optional message.
 */
package org.solvelor.application.console.employee.dao;

public class EmployeeDAOException extends Exception{

	public EmployeeDAOException() {}
	
	public EmployeeDAOException(String msg) {
		super(msg);
    }
}
