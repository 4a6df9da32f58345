package org.solvelor.application.console.cfginst;

import org.solvelor.application.framework.base.BaseException;

/**
 * msgcd carries the message code, such as the 0002 and 0004 used by the cfginst classes.
 */
public class CfginstException extends BaseException 
{
	public CfginstException() 
	{
		super() ;
	}

	/**
	 * @param str
	 */
	public CfginstException(String str) 
	{
		super(str) ;
	}

	/**
	 * @param str
	 * @param msgcd
	 */
	public CfginstException(String str, String msgcd) 
	{
		super(str, msgcd) ;
	}

	/**
	 * @param e
	 */
	public CfginstException(Exception e) 
	{
		// Only the wrapped exception's toString text is kept, not the exception itself as a cause.
		super(e.toString()) ;
	}

	/**
	 * @param e
	 * @param msgcd
	 */
	public CfginstException(Exception e, String msgcd) 
	{
		super(e.toString(), msgcd) ;
	}
}
