/*
 * Checked exception for the log DAO layer, built with an optional message and never a cause.
 */
package org.solvelor.application.console.wfdataoperstatlog.dao;

/**
*  Description : WfDataOperStatLog数据库DAO对象异常 文件
*/
public class WfDataOperStatLogDAOException extends Exception
{
	public WfDataOperStatLogDAOException()
	{
		super();
	}

	public WfDataOperStatLogDAOException(String msg)
	{
		super(msg);
	}
}
