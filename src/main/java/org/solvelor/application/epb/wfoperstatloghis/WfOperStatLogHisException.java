package org.solvelor.application.epb.wfoperstatloghis;

import org.solvelor.application.framework.base.BaseException;

public class WfOperStatLogHisException extends BaseException
{

	/** 
	 * Construct a WfOperStatLogHisException.
	 */
	public WfOperStatLogHisException()
	{
		super();
	}

	/**
	 * Construct a WfOperStatLogHisException with the specified message.
	 * @param str the message
	 */
	public WfOperStatLogHisException(String str)
	{
		super(str);
	}

	public WfOperStatLogHisException(String str, String msgcd)
	{
		super(str, msgcd);
	}
	
	/**
	 * Only e.toString() is passed up, so the original exception and its stack trace are not kept
	 * as a cause.
	 */
	public WfOperStatLogHisException(Exception e)
	{
		super(e.toString());
	}
	
	public WfOperStatLogHisException(Exception e, String msgcd)
	{
		super(e.toString(), msgcd);
	}	
}
