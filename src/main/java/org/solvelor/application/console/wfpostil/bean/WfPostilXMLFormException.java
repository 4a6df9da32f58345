/*
 * Checked exception raised by WfPostilXMLForm when XML parsing, schema validation or DOM building
 * fails.
 */
package org.solvelor.application.console.wfpostil.bean;

public class WfPostilXMLFormException extends Exception {
    public WfPostilXMLFormException() {
        super();
    }

    public WfPostilXMLFormException(String message) {
        super(message);
    }

    public WfPostilXMLFormException(Exception e) {
        // Only e.toString(), the class name plus message, is kept; e is not attached as the cause.
        super(e.toString());
    }
}
