/*
 * Single exception type for EmployeeClass failures. Its Exception constructor keeps only the
 * cause's toString text, not the cause itself.
 */
package org.solvelor.application.console.employeeclass;

import org.solvelor.application.framework.base.BaseException;

public class EmployeeClassException extends BaseException {
    public EmployeeClassException() {
    }

    public EmployeeClassException(String str) {
        super(str);
    }

    public EmployeeClassException(Exception e) {
        super(e.toString());
    }
}
