/*
 * Checked exception; wrapping another exception keeps only its toString() text, not the cause or
 * its stack trace.
 */
package org.solvelor.application.console.tmpshowdisplay.bean;

public class TmpShowDisplayXMLFormException extends Exception {
	public TmpShowDisplayXMLFormException() {
		super();
	}

	public TmpShowDisplayXMLFormException(String s) {
		super(s);
	}

	public TmpShowDisplayXMLFormException(Exception e) {
		super(e.toString());
	}
}
