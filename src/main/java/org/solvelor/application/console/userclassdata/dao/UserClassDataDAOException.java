package org.solvelor.application.console.userclassdata.dao;

/**
 *
 * <p>Title: UserClassDataDAOException</p>
 */
 public class UserClassDataDAOException extends Exception{

 /**
  * Base Constructor.
  */
 public UserClassDataDAOException() {
 }

 /**
  * Constructor with parameters
  */
 public UserClassDataDAOException(String strMsg) {
      super(strMsg);
 }

}
