/*
 * Signals show-mode database operation failures, optionally carrying a message up to the base DAO
 * exception.
 */
package org.solvelor.application.epb.showmode.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
* 抛出的与数据库操作相关的异常
*/
public class ShowModeDAOException extends BaseDAOException{
     public ShowModeDAOException() {
         super();
     }

     /**
      * Passes the message unchanged to the base exception.
      */
     public ShowModeDAOException(String msg) {
         super(msg);
     }
}
