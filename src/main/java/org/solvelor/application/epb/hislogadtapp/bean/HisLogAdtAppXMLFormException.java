/*
 * Checked exception for this package's forms, built empty, from a message, or from another
 * exception's text.
 */
package org.solvelor.application.epb.hislogadtapp.bean;

public class HisLogAdtAppXMLFormException extends Exception {

    public HisLogAdtAppXMLFormException() {
        super();
    }

    public HisLogAdtAppXMLFormException(String msg) {
        super(msg);
    }

    /**
     * Only e.toString() becomes the message; e is not kept as the cause, so getCause() returns
     * null.
     */
    public HisLogAdtAppXMLFormException(Exception e) {
        super(e.toString());
    }

}
