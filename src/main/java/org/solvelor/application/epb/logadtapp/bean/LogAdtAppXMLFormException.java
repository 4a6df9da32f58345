/*
 * Checked exception for this module's form errors; the exception-wrapping constructor keeps only
 * the cause's toString text as the message, not the cause itself.
 */
package org.solvelor.application.epb.logadtapp.bean;


public class LogAdtAppXMLFormException extends Exception
{	
	public LogAdtAppXMLFormException()
	{
		super();
	}
	public LogAdtAppXMLFormException(String message)
	{
		super(message);
	}
	public LogAdtAppXMLFormException(Exception e)
	{
		super(e.toString());
	}
}
