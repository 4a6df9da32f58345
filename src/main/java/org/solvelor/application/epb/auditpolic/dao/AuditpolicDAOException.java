/*
 * Signals auditpolic data-access failures; extending BaseDAOException lets callers catch it
 * alongside other DAO errors.
 */
package org.solvelor.application.epb.auditpolic.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class AuditpolicDAOException extends BaseDAOException 
{
  public AuditpolicDAOException() 
	{
	}

  /**
   * @param msg String 异常消息
   */
	public AuditpolicDAOException(String msg) 
	{
		super(msg);
	}
}
