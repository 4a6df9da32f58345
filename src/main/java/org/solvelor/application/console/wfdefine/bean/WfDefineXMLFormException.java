/*
 * Checked error for rejected or unconvertible workflow XML; wrapping another exception keeps only
 * its toString text.
 */
package org.solvelor.application.console.wfdefine.bean;

public class WfDefineXMLFormException extends Exception {

	public WfDefineXMLFormException() {
		super();
	}

	public WfDefineXMLFormException(String str) {
		super(str);
	}

	public WfDefineXMLFormException(Exception e) {
		super(e.toString());
	}
}
