/*
 * Checked BaseException raised by WfDataVerify. The Exception constructor keeps only the cause's
 * toString text as the message.
 */
package org.solvelor.application.console.wfdataverify;

import org.solvelor.application.framework.base.BaseException;

public class WfDataVerifyException extends BaseException 
{
	public WfDataVerifyException() 
	{ 
		super(); 
	}

	public WfDataVerifyException(String str) 
	{ 
		super(str); 
	}

	public WfDataVerifyException(Exception e) 
	{ 
		super(e.toString()); 
	}
}
