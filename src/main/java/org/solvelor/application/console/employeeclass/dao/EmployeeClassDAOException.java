package org.solvelor.application.console.employeeclass.dao;

/**
 * <p>
 * Title:EmployeeClassDAOException
 * </p>
 *  <p>
 * DESCRIPTION: 处理DAO发生异常
 * </p>
 */

public class EmployeeClassDAOException extends Exception {
    public EmployeeClassDAOException()
    {
    }

    public EmployeeClassDAOException(String msg)
    {
        super(msg);
    }
}
