/*
 * Exception CategoryHandler throws for failed category requests; both constructors pass an
 * optional message to RequestEventException.
 */
package org.solvelor.application.console.category.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CategoryHandlerException extends RequestEventException
{
	/**
	 * constructor
	 */
	public CategoryHandlerException()
	{
		super() ;
	}

	/**
	 * constructor
	 * @param msg
	 */
	public CategoryHandlerException(String msg)
	{
		super( msg ) ;
	}
}
