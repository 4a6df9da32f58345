/*
 * Exception for dictionary resource maintenance; the wrapping constructor keeps only the cause's
 * toString text, not the cause itself.
 */
package org.solvelor.application.console.cfgres;

import org.solvelor.application.framework.base.BaseException;

//功能：平台字典资源维护异常
public class CfgresException extends BaseException 
{
	public CfgresException(){
		super();
	}
	public CfgresException(String str)
	{
		super(str);
	}
	public CfgresException(Exception e)
	{
		super(e.toString());    
	}
}
