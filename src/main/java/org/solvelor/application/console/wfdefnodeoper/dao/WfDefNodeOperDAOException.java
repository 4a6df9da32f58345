/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package org.solvelor.application.console.wfdefnodeoper.dao;

/**
 * 处理异常
 */

public class WfDefNodeOperDAOException extends Exception
{
	/**
	 * The no-argument form leaves getMessage() returning null.
	 */
	public WfDefNodeOperDAOException()
	{
 	}
	
	public WfDefNodeOperDAOException(String msg)
	{
		super(msg);
 	}
}
