/*
 * Checked exception thrown by the user DAO, carrying a diagnostic message.
 */
package org.solvelor.application.ora9i.user.dao;

/**
 * <p>用户表{dba_users}的Exception</p>
*/

public class UserDAOException extends Exception {

  public UserDAOException() {
    super();
  }

  public UserDAOException(String s) {
    super(s);
  }

}
