/*
 * Exception that OrgroleHandler raises for a failed action, optionally carrying a message passed
 * to RequestEventException.
 */
package org.solvelor.application.console.orgrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class OrgroleHandlerException extends RequestEventException
{
	public OrgroleHandlerException()
	{
		super();
	}
	
	public OrgroleHandlerException( String msg )
	{
		super( msg );
	}
}
