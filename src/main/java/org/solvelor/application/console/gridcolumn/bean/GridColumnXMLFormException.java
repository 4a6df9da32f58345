/*
 * Checked exception whose three constructors take no message, a given message, or another
 * exception's toString() text.
 */
package org.solvelor.application.console.gridcolumn.bean;

public class GridColumnXMLFormException extends Exception {

    public GridColumnXMLFormException() {
        super();
    }

    public GridColumnXMLFormException(String message) {
        super(message);
    }

    public GridColumnXMLFormException(Exception rootEx) {
        super(rootEx.toString());
    }
}
