/*
 * Exception type for this DAO package, extending BaseDAOException, created with or without a
 * message.
 */
package org.solvelor.application.epb.tmpshoworder.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class TmpShowOrderDAOException extends BaseDAOException
{
  public TmpShowOrderDAOException()
  {
  }

  public TmpShowOrderDAOException(String msg)
  {
    super(msg);
  }
}
