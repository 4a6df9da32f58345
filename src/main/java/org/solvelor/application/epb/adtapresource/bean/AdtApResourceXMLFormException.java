/*
 * Checked exception used to report parse, schema and conversion failures of the XML form.
 */
package org.solvelor.application.epb.adtapresource.bean;

public class AdtApResourceXMLFormException extends Exception {
    public AdtApResourceXMLFormException() {
        super();
    }

    public AdtApResourceXMLFormException(String message) {
        super(message);
    }

    /**
     * The message is the wrapped exception's toString text, and the exception is not set as the
     * cause.
     */
    public AdtApResourceXMLFormException(Exception e) {
        super(e.toString());
    }
}
