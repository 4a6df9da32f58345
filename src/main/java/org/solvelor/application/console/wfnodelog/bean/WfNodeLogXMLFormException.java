/*
 * Checked exception whose constructor taking an Exception keeps only that exception's toString()
 * text as the message, with no cause attached.
 */
package org.solvelor.application.console.wfnodelog.bean;

public class WfNodeLogXMLFormException extends Exception {    
    public WfNodeLogXMLFormException() {

	}
    
	public WfNodeLogXMLFormException(String message) {
		super(message);
	}
    
	public WfNodeLogXMLFormException(Exception e) {
		super(e.toString());
	}
}
