package org.solvelor.application.epb.acl.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: JAVA PLUS For Electronic Process Bundle</p>
 * <p>Description: Acl业务逻辑异常类</p>
 */
public class AclHandlerException extends RequestEventException
{
	
	public AclHandlerException()
	{
		super();
	}

	public AclHandlerException(String msg)
	{
		super(msg);
	}

	/**
	 * The msgcd constructor carries the code that AclHandler sends back as msgd.
	 */
	public AclHandlerException(String msg,String msgcd)
	{
		super(msg, msgcd);
	}

}
