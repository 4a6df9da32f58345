/*
 * Exposes create, store and remove on employee records to remote callers. Each method wraps the
 * given EmployeeForm in a new Employee and calls the matching operation. Any exception is turned
 * into an EmployeeHandlerException that carries only the exception's text, with no message code.
 */
package org.solvelor.application.epb.employee.handler;

import org.solvelor.application.epb.employee.Employee;
import org.solvelor.application.epb.employee.bean.EmployeeForm;

/**
 * Each create, store or remove call builds its Employee from the form it is given.
 */
public class EmployeeDWRHandler {
    protected EmployeeForm form = null;
    /**
     * getBO replaces this on every call, so it only ever refers to the Employee built for the
     * latest operation.
     */
    private Employee bo = null;

    /**
     * load business object instance from the given form
     */
    private Employee getBO(EmployeeForm form) {
        this.bo = new Employee(form);
        return bo;
    }

    public boolean create(EmployeeForm form) throws EmployeeHandlerException {
        boolean flag = false;

        try {
            this.getBO(form).create();
            // Reached only when create() returns normally; any exception is rethrown, so these
            // methods return true or throw and never return false.
            flag = true;
        } catch (Exception e) {
            throw new EmployeeHandlerException(e.toString());
        }

        return flag;
    }
    
    public boolean store(EmployeeForm form) throws EmployeeHandlerException {
        boolean flag = false;

        try {
            this.getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new EmployeeHandlerException(e.toString());
        }

        return flag;
    }
   
    public boolean remove(EmployeeForm form) throws EmployeeHandlerException {
        boolean flag = false;

        try {
            this.getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new EmployeeHandlerException(e.toString());
        }

        return flag;
    }
}
