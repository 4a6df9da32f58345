/*
 * Exception the log_dbbackup DAO throws to wrap SQL failures, with or without a message.
 */
package org.solvelor.application.epb.logdbbackup.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class LogdbbackupDAOException extends BaseDAOException
{
	public LogdbbackupDAOException()
	{
		super();
	}

	public LogdbbackupDAOException(String msg)
	{
		super(msg);
	}
}
