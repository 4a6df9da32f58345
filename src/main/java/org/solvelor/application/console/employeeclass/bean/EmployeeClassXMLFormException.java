/*
 * Checked exception for this employee-classification form, with constructors taking no message, a
 * message, or another exception's text.
 */
package org.solvelor.application.console.employeeclass.bean;

/**
 * 人员分类对应表实体类异常类<br>
 */
public class EmployeeClassXMLFormException extends Exception {

    /**
     * construct method
     */
    public EmployeeClassXMLFormException(){
        super();
    }

    /**
     * @param exception 异常信息
     */
    public EmployeeClassXMLFormException(String exception){
        super(exception);
    }

    /**
     * @param cause 原异常，其toString()作为异常信息
     */
    public EmployeeClassXMLFormException(Exception cause) {
        // Only the cause's text is kept and the cause is not chained, so getCause() returns null;
        // a null argument throws NullPointerException.
        super(cause.toString());
    }
}
