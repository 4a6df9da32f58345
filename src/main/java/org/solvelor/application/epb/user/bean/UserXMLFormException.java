/*
 * Checked exception whose Exception constructor keeps only e.toString() as its message, not the
 * cause.
 */
package org.solvelor.application.epb.user.bean;

public class UserXMLFormException extends Exception {

    public UserXMLFormException() {
    }

    public UserXMLFormException(String message) {
        super(message);
    }

    public UserXMLFormException(Exception e) {
        super(e.toString());
    }
}
