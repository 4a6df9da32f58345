/*
 * Checked exception that carries an optional message.
 */
package org.solvelor.application.epb.codeused.bean;

public class CodeUsedXMLFormException extends Exception {
	
	 public CodeUsedXMLFormException() {
	    }

	    public CodeUsedXMLFormException(String message) {
	        super(message);
	    }

	    public CodeUsedXMLFormException(Exception exception) {
	        // Keeps only the argument's toString text as the message, with no chained cause; a
	        // null argument throws NullPointerException.
	        super(exception.toString());
	    }

}
