package org.solvelor.application.console.bpel;

import org.solvelor.application.framework.base.BaseException;

public class BpelException extends BaseException{
  	/**
   	* Constructor
   	*/
	public BpelException()
	{
		super();
	}

	/**
	* Constructor
	* @param msg Exception message;
	*/
	public BpelException(String msg) 
	{
		super(msg);
	}

	/**
	* Constructor
	* @param msg Exception message;
	* @param msgcd Exception message code;
	*/
	public BpelException(String msg,String msgcd) 
	{
	super(msg,msgcd);
	}
	/**
	 * Constructor
	 * @param e Exception object.
	 */
	public BpelException(Exception e)
	{
		super(e.toString());
	}
	/**
	 * Constructor
	 * @param e Exception object.
	 * @param msgcd Exception message code;
	 */
	public BpelException(Exception e,String msgcd)
	{
		super(e.toString(),msgcd);
	}
}
