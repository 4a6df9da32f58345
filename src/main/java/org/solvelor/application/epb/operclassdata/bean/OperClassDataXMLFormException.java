/*
 * Checked exception with three constructors; the Exception form keeps only e.toString() as its
 * message and sets no cause.
 */
package org.solvelor.application.epb.operclassdata.bean;

public class OperClassDataXMLFormException extends java.lang.Exception {
    public OperClassDataXMLFormException() {
        super();
    }

    public OperClassDataXMLFormException(String msg) {
        super(msg);
    }

    public OperClassDataXMLFormException(Exception e) {
        super(e.toString());
    }

}
