/*
 * Checked exception carrying only a message, which can also be built from another exception.
 */
package org.solvelor.application.epb.infostructdetail.bean;

public class InfoStructDetailXMLFormException extends Exception
{ 
	public InfoStructDetailXMLFormException()
	{
		super();
	}

	public InfoStructDetailXMLFormException(String message)
	{
		super(message);
	}

	/**
	 * Keeps only the text of e; e itself is not set as the cause.
	 */
	public InfoStructDetailXMLFormException(Exception e)
	{
		super(e.toString());
	}

  
}
