package org.solvelor.application.epb.logadtapp.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;


/**
 * Module-specific subclass of BaseDAOException with the same no-argument and message constructors.
 */
public class LogAdtAppDAOException extends BaseDAOException
{

	public LogAdtAppDAOException() 
	{
		super();
	}

	public LogAdtAppDAOException(String message) 
	{
		super(message);
	}
}
