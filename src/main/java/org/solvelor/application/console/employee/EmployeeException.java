/*
 * Exception for employee operations; its Exception constructor keeps only the wrapped exception's
 * toString text as the message.
 */
package org.solvelor.application.console.employee;

import org.solvelor.application.framework.base.BaseException;

public class EmployeeException extends BaseException{
	
	 public EmployeeException() {

		super();

	 }

	 public EmployeeException(String err) {

		super(err);

	 }

	 public EmployeeException(Exception e) {

		super(e.toString());

	 }
}
