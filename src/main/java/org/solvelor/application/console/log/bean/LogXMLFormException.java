/*
 * Checked exception for this log XML handling; wrapping an Exception keeps only its toString text.
 */
package org.solvelor.application.console.log.bean;

public class LogXMLFormException extends Exception {
    public LogXMLFormException() {
        super();
    }

    public LogXMLFormException(String str) {
        super(str);
    }

    public LogXMLFormException(Exception e) {
        super(e.toString());
    }

}
