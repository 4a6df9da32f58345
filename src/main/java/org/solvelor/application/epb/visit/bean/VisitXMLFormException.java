package org.solvelor.application.epb.visit.bean;

/**
 * VisitXMLForm类对应的异常类
 **/

public class VisitXMLFormException extends Exception {

	/**
	 * Default constructor
	 */
	public VisitXMLFormException() {
		super();
	}

	/**
	 * Constructor with message parameter
	 *
	 * @param str
	 */
	public VisitXMLFormException(String str) {
		super(str);
	}
	
	/**
	 * Constructor with exception parameter
	 * 
	 * @param e
	 */
	public VisitXMLFormException(Exception e) {
		// Only the cause's toString text becomes the message; getCause() returns null.
		super(e.toString());
	}
}
