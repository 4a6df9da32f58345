/*
 * Signals failures in the msgdatastr data-access layer, built with or without a message, and can
 * be caught as any BaseDAOException.
 */
package org.solvelor.application.epb.msgdatastr.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class MsgdatastrDAOException extends BaseDAOException
{
	public MsgdatastrDAOException()
	{
		super();
	}

	public MsgdatastrDAOException(String msg)
	{
		super(msg);
	}
}
