/*
 * Business-layer exception for the application-data code, carrying a message and optionally a
 * message code such as "0002" or "0004" from WfInstAppData.
 */
package org.solvelor.application.epb.wfinstappdata;

import org.solvelor.application.framework.base.BaseException;

/**
 * 流程实例应用数据业务异常
 */
public class WfInstAppDataException extends BaseException
{
	public WfInstAppDataException()
	{
	}

	public WfInstAppDataException(String str)
	{
		super(str);
	}

	public WfInstAppDataException(String str, String msgcd)
	{
		super(str, msgcd);
	}

	/**
	 * Only e.toString() is kept as the message.
	 */
	public WfInstAppDataException(Exception e)
	{
		super(e.toString());
	}

	public WfInstAppDataException(Exception e, String msgcd)
	{
		super(e.toString(), msgcd);
	}
}
