/*
 * Checked exception for configuration XML errors; when it wraps another exception, it keeps only
 * that exception's toString text.
 */
package org.solvelor.application.epb.config.bean;

public class ConfigXMLFormException extends Exception {
    public ConfigXMLFormException() {
    }

    public ConfigXMLFormException(String message) {
        super(message);
    }

    public ConfigXMLFormException(Exception e) {
        super(e.toString());
    }
}
