/*
 * Checked exception whose constructors take no message, a message, or another exception's toString
 * text.
 */
package org.solvelor.application.epb.employee.bean;

public class EmployeeXMLFormException
    extends Exception {

    public EmployeeXMLFormException() {

    }

    public EmployeeXMLFormException(String str) {
        super(str);
    }

    public EmployeeXMLFormException(Exception e) {
        super(e.toString());
    }
}
