/*
 * Checked failure for parsing, validation and conversion; wrapped exceptions keep only their
 * toString text as the message.
 */
package org.solvelor.application.console.cfginst.bean;

public class CfginstXMLFormException extends Exception{

	public CfginstXMLFormException() {
		super();
	}

	public CfginstXMLFormException(String str) {
		super(str);
	}

	public CfginstXMLFormException(Exception e) {
		super(e.toString());
	}

}
