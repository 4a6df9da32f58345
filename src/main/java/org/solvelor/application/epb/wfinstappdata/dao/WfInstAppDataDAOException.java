/*
 * Subclass of BaseDAOException whose two constructors, empty or with a message, simply pass
 * through to the parent.
 */
package org.solvelor.application.epb.wfinstappdata.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfInstAppDataDAOException extends BaseDAOException
{
	public WfInstAppDataDAOException()
	{
		super();
	}
	
	public WfInstAppDataDAOException(String msg)
	{
		super(msg);
	}
}
