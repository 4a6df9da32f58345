/*
 * Runs create, store, remove and the two relation-linking operations of an employee-class record
 * on behalf of a caller that passes an EmployeeClassDataForm. Each public method hands the form to
 * an EmployeeClassData object obtained through getBO and returns true once the call finishes.
 * getBO keeps one cached business object and builds a new one only when a different form instance
 * arrives, so bo and boForm are shared state across calls on the same handler instance. Any
 * exception from the business object is rethrown as EmployeeClassDataHandlerException carrying
 * only its text.
 */
package org.solvelor.application.epb.employeeclassdata.handler;

import org.solvelor.application.epb.employeeclassdata.EmployeeClassData;
import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataForm;

public class EmployeeClassDataDWRHandler
{
    protected EmployeeClassDataForm form = null;
    /**
     * bo and boForm together make a one-entry cache keyed by the identity of the form last passed
     * in.
     */
    private EmployeeClassData bo = null;
    private EmployeeClassDataForm boForm = null;

    // ================================================================
    // constructor			
    // ================================================================

    public  EmployeeClassDataDWRHandler()    
    {
    }

    private EmployeeClassData getBO(EmployeeClassDataForm form)
    {
        // The != test compares references, so a second form with the same field values still
        // causes a rebuild, while passing the same form object again reuses the old business
        // object.
        if (bo == null || boForm != form)
        {
            bo = new EmployeeClassData(form);
            boForm = form;
        }

        return (bo);
    }

    // ================================================================
    // do CRUD		
    // ================================================================

    public boolean create(EmployeeClassDataForm form) throws EmployeeClassDataHandlerException
    {
        // flag becomes true only after the delegated call returns; every failure leaves by the
        // throw below, so these methods return true or throw, never false.
        boolean flag = false;

        try
        {
            this.getBO(form).create();
            flag = true;
        }
        catch (Exception e)
        {
            // Only e.toString() survives and no message code is passed, unlike
            // EmployeeClassDataHandler, which forwards getMsgcd from the business exception.
            throw new EmployeeClassDataHandlerException(e.toString());
        }

        return (flag);
    }

    public boolean store(EmployeeClassDataForm form) throws EmployeeClassDataHandlerException
    {
        boolean flag = false;

        try
        {
            this.getBO(form).store();
            flag = true;
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException(e.toString());
        }

        return (flag);
    }

    public boolean remove(EmployeeClassDataForm form) throws EmployeeClassDataHandlerException
    {
        boolean flag = false;

        try
        {
            this.getBO(form).remove();
            flag = true;
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException(e.toString());
        }

        return (flag);
    }

    // ================================================================
    // dwr do many2many relation
    // ================================================================

    public boolean classDataAddEmployees(EmployeeClassDataForm form) throws EmployeeClassDataHandlerException
    {
        boolean flag = false;

        try
        {
            this.getBO(form).classDataAddEmployees();
            flag = true;
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException(e.toString());
        }

        return (flag);
    }

    public boolean employeeAddClassDatas(EmployeeClassDataForm form) throws EmployeeClassDataHandlerException
    {
        boolean flag = false;

        try
        {
            this.getBO(form).employeeAddClassDatas();
            flag = true;
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException(e.toString());
        }

        return (flag);
    }
}
