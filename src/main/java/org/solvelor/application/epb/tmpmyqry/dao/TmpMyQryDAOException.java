/*
 * TMP_MYQRY DAO exception: a BaseDAOException subtype with empty and message-only constructors.
 */
package org.solvelor.application.epb.tmpmyqry.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 该类主要由于DAO的异常处理
 */
public class TmpMyQryDAOException extends BaseDAOException
{
   	public TmpMyQryDAOException()
  	{
    }
	public TmpMyQryDAOException(String msg)
	{
		super(msg);
	}
}
