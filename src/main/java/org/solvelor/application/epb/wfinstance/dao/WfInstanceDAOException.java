/*
 * Exception type for failures in the workflow-instance data access layer.
 */
package org.solvelor.application.epb.wfinstance.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfInstanceDAOException extends BaseDAOException
{
	/**
	 * No-argument form carries no message.
	 */
	public WfInstanceDAOException(){ }
	
	public WfInstanceDAOException(String msg)
    {
        super(msg);
    }
}
