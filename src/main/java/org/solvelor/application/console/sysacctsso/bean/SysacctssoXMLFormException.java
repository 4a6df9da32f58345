/*
 * Checked exception that SysacctssoXMLForm throws for failures in parsing, validation and
 * conversion; the Exception constructor keeps only the cause's toString text.
 */
package org.solvelor.application.console.sysacctsso.bean;

public class SysacctssoXMLFormException extends Exception {
	
	public SysacctssoXMLFormException() {
		super();
	}
	
	public SysacctssoXMLFormException(String str) {
		super(str);
	}
	
	public SysacctssoXMLFormException(Exception e) {
		super(e.toString());
	}
}
