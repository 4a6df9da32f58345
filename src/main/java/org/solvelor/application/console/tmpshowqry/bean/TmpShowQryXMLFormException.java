/*
 * Checked exception that can be built empty, with a message, or from another exception.
 */
package org.solvelor.application.console.tmpshowqry.bean;

public class TmpShowQryXMLFormException extends Exception {
    public TmpShowQryXMLFormException() {
    }
    public TmpShowQryXMLFormException(String message) {
        super(message);
    }

    /**
     * Keeps only the cause's toString text as message; getCause() stays null.
     */
    public TmpShowQryXMLFormException(Exception cause) {
        super(cause.toString());
    }
}
