/*
 * Checked exception for configuration XML failures, carrying only a message.
 */
package org.solvelor.application.console.config.bean;

public class ConfigXMLFormException extends Exception {
	public ConfigXMLFormException() {
        super();
    }

    public ConfigXMLFormException(String str) {
        super(str);
    }
    
    public ConfigXMLFormException(Exception e) {
        // Keeps only the text of e, not e as a cause.
        super(e.toString());
    }
}
