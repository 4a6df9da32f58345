/*
 * Checked exception for failed XML parsing, validation or conversion; wrapping another exception
 * keeps only its toString text.
 */
package org.solvelor.application.console.wfdataoperstatlog.bean;

public class WfDataOperStatLogXMLFormException extends Exception {
	public WfDataOperStatLogXMLFormException() {
		super();
	}

	public WfDataOperStatLogXMLFormException(String message) {
		super(message);
	}

	public WfDataOperStatLogXMLFormException(Exception e) {
		super(e.toString());
	}

}
