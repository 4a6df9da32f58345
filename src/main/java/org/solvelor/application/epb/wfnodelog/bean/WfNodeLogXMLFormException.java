/*
 * Checked exception carrying a message, or another exception's toString text without chaining the
 * cause.
 */
package org.solvelor.application.epb.wfnodelog.bean;

public class WfNodeLogXMLFormException extends Exception {
	public WfNodeLogXMLFormException() {

	}
	
	public WfNodeLogXMLFormException( String message ){
		super( message );
	}
	
	public WfNodeLogXMLFormException( Exception ex ){
		super( ex.toString() );
	}
}
