/*
 * Checked exception that the XML form throws; the Exception constructor keeps only the cause's
 * toString text, not the cause.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.bean;

public class TmpShowInfostrDatapropXMLFormException extends Exception{
	public TmpShowInfostrDatapropXMLFormException(){}
	public TmpShowInfostrDatapropXMLFormException(String message)
	{
		super(message);
	}
	public TmpShowInfostrDatapropXMLFormException(Exception e)
	{
		super(e.toString());
	}	
}
