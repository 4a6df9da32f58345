/*
 * Exception for failures in HIS_SSOTOKEN data access, built with or without a message and passed
 * to the base DAO exception.
 */
package org.solvelor.application.epb.hisssotoken.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class HisssotokenDAOException extends BaseDAOException{

	public HisssotokenDAOException()
	{
		super();
	}
	public HisssotokenDAOException(String msg)
	{
		super(msg);
	}
}
