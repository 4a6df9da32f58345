/*
 * Error type thrown by the employee-class request handler. It passes an optional message to
 * RequestEventException.
 */
package org.solvelor.application.console.employeeclass.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

//员工选课处理异常
public class EmployeeClassHandlerException extends RequestEventException {
	public EmployeeClassHandlerException(){}
	public EmployeeClassHandlerException(String msg){super(msg);}
}
