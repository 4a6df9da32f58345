/*
 * Plain checked exception that extends Exception directly. The constructor that takes an Exception
 * keeps only that exception's toString() text as its message.
 */
package org.solvelor.application.epb.adtresourceprop.bean;

public class AdtResourcePropXMLFormException extends Exception {

	public AdtResourcePropXMLFormException() {
		super();
	}

	public AdtResourcePropXMLFormException(String message) {
		super(message);
	}

	public AdtResourcePropXMLFormException(Exception e) {
		super(e.toString());
	}

}
