/*
 * Exception thrown by the adt_ap_resource DAO; it passes its diagnostic message up to
 * BaseDAOException.
 */
package org.solvelor.application.epb.adtapresource.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 与adt_ap_resource表相关的异常类
 */
public class AdtApResourceDAOException extends BaseDAOException
{
	public AdtApResourceDAOException()
	{
	}
	
	public AdtApResourceDAOException(String msg)
	{
		super(msg);
	}
}
