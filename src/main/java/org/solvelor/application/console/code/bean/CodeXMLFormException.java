package org.solvelor.application.console.code.bean;

public class CodeXMLFormException extends Exception {
	/**
	 * create a new CodeXMLFormException
	 */
	public CodeXMLFormException() {
	}

	/**
	 * create a new CodeXMLFormException 
	 * with the exception error message informatiion
	 *
	 * @param message String
	 */
	public CodeXMLFormException(String message) {
		super(message);
	}

	/**
	 * create a new CodeXMLFormException 
	 * with the exception original exception informatiion
	 *
	 * @param e Exception
	 */
	public CodeXMLFormException(Exception e) {
		// Only the text of e.toString() is kept. The exception is not set as the cause, so its
		// stack trace is not carried.
		super(e.toString());
	}
}
