/*
 * Checked error raised by SysregssoXMLForm; the wrapping constructor keeps only the cause's text.
 */
package org.solvelor.application.console.sysregsso.bean;

public class SysregssoXMLFormException extends Exception {
	public SysregssoXMLFormException() {
	}

	public SysregssoXMLFormException(String str) {
		super(str);
	}

	public SysregssoXMLFormException(Exception e) {
		super(e.toString());
	}
}
