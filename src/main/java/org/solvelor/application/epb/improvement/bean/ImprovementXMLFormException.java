/*
 * Checked exception for XML form errors; the wrapping constructor keeps only the cause's toString
 * text.
 */
package org.solvelor.application.epb.improvement.bean;

public class ImprovementXMLFormException extends Exception {
	public ImprovementXMLFormException() {
	}

	public ImprovementXMLFormException(String str) {
		super(str);
	}

	public ImprovementXMLFormException(Exception e) {
		super(e.toString());
	}
}
