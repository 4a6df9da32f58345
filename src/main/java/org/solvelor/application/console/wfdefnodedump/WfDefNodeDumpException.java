/*
 * Error type for WfDefNodeDump failures; the Exception constructor passes only the cause's
 * toString text to the superclass.
 */
package org.solvelor.application.console.wfdefnodedump;

import org.solvelor.application.framework.base.BaseException;

public class WfDefNodeDumpException extends BaseException
{
	public WfDefNodeDumpException()
	{
		super();
	}
	
	public WfDefNodeDumpException(String str)
	{
		super(str);
	}
	
	public WfDefNodeDumpException(Exception e)
	{
		super(e.toString());
	}
}
