/*
 * Error type thrown by TableHandler when a table operation fails, carrying a message through
 * RequestEventException.
 */
package org.solvelor.application.ora9i.table.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/*
 * 表操作特有错误
 *
 */
public class TableHandlerException extends RequestEventException 
{
	public TableHandlerException()
	{
		super();	
	}
	
	public TableHandlerException(String msg)
	{
		super(msg);	
	}
}
