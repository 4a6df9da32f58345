/*
 * A BaseDAOException subclass that adds no state; both constructors simply forward to the parent's
 * matching constructor.
 */
package org.solvelor.application.epb.log.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>标题: SOLVELOR</p>
 * <p>功能描述: LogDAOException</p>
 */

public class LogDAOException extends BaseDAOException{

  public LogDAOException(){
    super();
  }

  public LogDAOException(String msg){
    super(msg);
  }

}
