/*
 * Exception type for the employee data-access layer; it adds nothing to BaseDAOException and
 * passes any message straight to it.
 */
package org.solvelor.application.epb.employee.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class EmployeeDAOException extends BaseDAOException {

    public EmployeeDAOException() {
        super();
    }

    public EmployeeDAOException(String msg) {
        super(msg);
    }
}
