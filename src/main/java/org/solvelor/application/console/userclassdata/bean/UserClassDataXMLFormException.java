/*
 * Checked exception for this form, built with no message, a message string, or a wrapped
 * exception.
 */
package org.solvelor.application.console.userclassdata.bean;

public class UserClassDataXMLFormException extends Exception
{

	public UserClassDataXMLFormException()
	{
		super();
	}
	
	public UserClassDataXMLFormException(String s)
	{
		super(s);
	}
	
	/**
	 * Keeps only the wrapped exception's toString text as the message, not the exception as a
	 * cause, so its stack trace is lost; a null argument throws NullPointerException.
	 */
	public UserClassDataXMLFormException(Exception exception)
	{
		super(exception.toString());
	}

}
