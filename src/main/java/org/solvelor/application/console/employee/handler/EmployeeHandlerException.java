/*
 * Exception type for employee request handling: a RequestEventException that can be built either
 * empty or with a message text.
 */
package org.solvelor.application.console.employee.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class EmployeeHandlerException extends RequestEventException {
    public EmployeeHandlerException() {
    }

    public EmployeeHandlerException(String msg) {
        super(msg);
    }
}
