/*
 * Checked exception for parse, schema and conversion failures; the wrapping constructor keeps only
 * the cause's toString text.
 */
package org.solvelor.application.epb.datachg.bean;

public class DatachgXMLFormException extends Exception {

	public DatachgXMLFormException() {
		super();
	}

	public DatachgXMLFormException(String str) {
		super(str);
	}

	public DatachgXMLFormException(Exception e) {
		super(e.toString());
	}

}
