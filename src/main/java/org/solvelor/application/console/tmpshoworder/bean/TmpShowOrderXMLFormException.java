/*
 * Checked exception with an optional message; the constructor taking another exception keeps only
 * that exception's toString text as the message, not the cause itself.
 */
package org.solvelor.application.console.tmpshoworder.bean;

public class TmpShowOrderXMLFormException extends Exception {

    public TmpShowOrderXMLFormException() {
    }

    public TmpShowOrderXMLFormException(String msg) {
        super(msg);
    }

    public TmpShowOrderXMLFormException(Exception e) {
        super(e.toString());
    }
}
