/*
 * Checked exception carrying a message; the Exception constructor keeps only cause.toString() as
 * the message, not the cause itself.
 */
package org.solvelor.application.console.employee.bean;

public class EmployeeXMLFormException extends Exception {

    public EmployeeXMLFormException() {
        super();
    }    
    
	public EmployeeXMLFormException(String message) {
		super(message);
	}
	
    public EmployeeXMLFormException(Exception cause) {
		super(cause.toString());
	}
}
