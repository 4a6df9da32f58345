/*
 * Handler-level RequestEventException whose two-argument constructor carries a message code, which
 * EmployeeClassDataHandler.processRequest copies into the msgd parameter of the redirect.
 */
package org.solvelor.application.epb.employeeclassdata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class EmployeeClassDataHandlerException extends RequestEventException
{
    // ================================================================
    // constructor
    // ================================================================

    public EmployeeClassDataHandlerException()    
    {
        super();
    }

    public EmployeeClassDataHandlerException(String msg)    
    {
        super(msg);
    }

    public EmployeeClassDataHandlerException(String msg, String msgcd)    
    {
        super(msg, msgcd);
    }
}
