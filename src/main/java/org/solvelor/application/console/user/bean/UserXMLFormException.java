/*
 * Checked exception for this package whose message is empty, given directly, or taken from another
 * exception's text.
 */
package org.solvelor.application.console.user.bean;

public class UserXMLFormException extends Exception
{
	public UserXMLFormException()
	{
		super();
	}

	public UserXMLFormException(String mesg)
	{
		super(mesg);
	}

	public UserXMLFormException(Exception e)
	{
		super(e.toString());
	}
}
