package org.solvelor.application.epb.employeeclassdata;

import org.solvelor.application.framework.base.BaseException;

/**
 * 功能 : 操作分类明细处理用Exception.
 *
 * See Also : 
 *        BaseException
 */
public class EmployeeClassDataException extends BaseException {

    /**
     * constructor(no arg)
     */
    public EmployeeClassDataException() {
        super ();
    }

    /**
     * @param message 
     */
    public EmployeeClassDataException(String message) {
        super (message);
    }

    /**
     * @param message 
     * @param msgcd 
     */
    public EmployeeClassDataException(String message,String msgcd) {
        super (message, msgcd);
    }	

    /**
     * @param e 
     */
    public EmployeeClassDataException(Exception e) {
        // Only e.toString() is kept, so the cause and its stack trace are not chained. A null e
        // throws NullPointerException.
        super (e.toString());
    }

    /**
     * @param e 
     * @param msgcd 
     */
    public EmployeeClassDataException(Exception e, String msgcd) {
        // Same as above, plus a message code such as "0002" or "0004" from the business classes.
        super (e.toString(),msgcd);
    }	
}
