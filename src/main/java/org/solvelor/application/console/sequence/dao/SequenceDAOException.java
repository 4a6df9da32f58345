/*
 * Carries the failure message for sequence-table database errors raised by SequenceDAO.
 */
package org.solvelor.application.console.sequence.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 *
 * 数据库操作异常对象
 *
 */
public class SequenceDAOException extends BaseDAOException{
	
  public SequenceDAOException(){
    super();
  }

  public SequenceDAOException( String msg ){
    super( msg );
  }

}
