package org.solvelor.application.epb.employee.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * The two-argument form carries the message code that EmployeeHandler reads through getMsgcd to
 * build the msgd value.
 */
public class EmployeeHandlerException extends RequestEventException {

	public EmployeeHandlerException() {
        super();
    }

    /**
     * Constructs an EmployeeHandlerException with the specified detail message.
     *
     * @param msg the detail message
     */
    public EmployeeHandlerException(String msg) {
        super(msg);
    }

    /**
     * Constructs an EmployeeHandlerException with the specified detail message.
     *
     * @param msg    the detail message
     * @param msgcd The error code of message
     */
    public EmployeeHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}
