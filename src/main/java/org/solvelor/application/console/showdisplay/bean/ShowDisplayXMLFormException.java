/*
 * Checked exception for this module's form handling.
 */
package org.solvelor.application.console.showdisplay.bean;

public class ShowDisplayXMLFormException extends Exception
{
	public ShowDisplayXMLFormException()
	{
		super();
	}

	public ShowDisplayXMLFormException(String msg)
	{
		super(msg);
	}

	/**
	 * Only e.toString() is kept as the message; getCause() stays null.
	 */
	public ShowDisplayXMLFormException(Exception e)
	{
		super(e.toString());
	}
}
