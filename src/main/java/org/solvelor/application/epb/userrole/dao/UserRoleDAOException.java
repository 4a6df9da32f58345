/*
 * Exception type for user role data access failures, raised with or without a message.
 */
package org.solvelor.application.epb.userrole.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class UserRoleDAOException extends BaseDAOException {

  public UserRoleDAOException() {
    super();
  }

  /**
   * Hands the message unchanged to the BaseDAOException constructor.
   */
  public UserRoleDAOException(String msg) {
    super(msg);
  }

}
