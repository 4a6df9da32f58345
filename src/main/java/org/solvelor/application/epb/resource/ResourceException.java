package org.solvelor.application.epb.resource;

import org.solvelor.application.framework.base.BaseException;

public class ResourceException extends BaseException
{
	/**
	 * 构造函数
	 */
	public ResourceException()
	{
		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param msg
	 */
	public ResourceException(String msg)
	{
		super(msg);
	}

	/**
	 * 构造函数
	 * 
	 * @param msg
	 * @param msgcd
	 */
	public ResourceException(String msg, String msgcd)
	{
		super(msg, msgcd);

	}

	/**
	 * 构造函数
	 * 
	 * @param e
	 */
	public ResourceException(Exception e)
	{
		// Only the text of e is kept, and e is not attached as the cause.
		super(e.toString());

	}

	/**
	 * 构造函数
	 * 
	 * @param e
	 * @param msgcd
	 */
	public ResourceException(Exception e, String msgcd)
	{
		super(e.toString(), msgcd);
	}
}
