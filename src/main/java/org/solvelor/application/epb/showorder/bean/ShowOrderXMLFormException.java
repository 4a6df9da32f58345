/*
 * Exception for show-order XML form errors; the Exception constructor keeps only the cause's
 * toString text.
 */
package org.solvelor.application.epb.showorder.bean;

public class ShowOrderXMLFormException  extends Exception {
    public ShowOrderXMLFormException() {
    }

    public ShowOrderXMLFormException(String msg) {
        super(msg);
    }

    public ShowOrderXMLFormException(Exception e) {
        super(e.toString());
    }
}
