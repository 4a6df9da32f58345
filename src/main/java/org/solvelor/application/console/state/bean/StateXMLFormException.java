/*
 * Checked XML form exception; wrapping another exception keeps only its toString text, not the
 * cause object.
 */
package org.solvelor.application.console.state.bean;

public class StateXMLFormException extends java.lang.Exception{


	public StateXMLFormException()
	{
		super();
	}

	public StateXMLFormException(String message)
	{
		super(message);
	}
    public StateXMLFormException(Exception e)
    {
        super(e.toString());
    }
}
