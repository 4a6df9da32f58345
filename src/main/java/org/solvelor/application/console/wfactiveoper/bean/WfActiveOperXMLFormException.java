/*
 * Signals failed XML parsing, schema validation or list checks for WfActiveOperXMLForm.
 */
package org.solvelor.application.console.wfactiveoper.bean;

public class WfActiveOperXMLFormException extends Exception{

	public WfActiveOperXMLFormException(){
		super();
	}

	public WfActiveOperXMLFormException(String message){
		super(message);
	}

	/**
	 * Only the exception's toString text is kept; it is not attached as the cause.
	 */
	public WfActiveOperXMLFormException(Exception e){
		super(e.toString());
	}

}
