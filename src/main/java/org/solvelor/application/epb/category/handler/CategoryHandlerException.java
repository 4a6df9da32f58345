/*
 * Thrown by CategoryDWRHandler when a category operation fails; the constructors forward no
 * argument, a message, or a message plus a message code to RequestEventException.
 */
package org.solvelor.application.epb.category.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Title		Category
 * Description	Request Event Handler Exception
 */

public class CategoryHandlerException extends RequestEventException
{

	public CategoryHandlerException( )
	{
		super( );
	}

	public CategoryHandlerException( String msg )
	{
		super( msg );
	}

	public CategoryHandlerException( String message, String msgcd )
	{
		super( message, msgcd );
	}
}
