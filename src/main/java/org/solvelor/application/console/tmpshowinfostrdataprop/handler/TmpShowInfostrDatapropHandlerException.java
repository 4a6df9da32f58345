/*
 * Exception the record handler throws when a create, update or remove fails; it carries only a
 * message.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class TmpShowInfostrDatapropHandlerException extends RequestEventException{
	public TmpShowInfostrDatapropHandlerException()
	{
		super();
	}
	public TmpShowInfostrDatapropHandlerException(String msg){
		super(msg);
	}
}
