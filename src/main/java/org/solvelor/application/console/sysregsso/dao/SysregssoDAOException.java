/*
 * Checked exception for this dao package, created with or without a message.
 */
package org.solvelor.application.console.sysregsso.dao;

public class SysregssoDAOException extends Exception {
  public SysregssoDAOException() {
    super();
  }

  public SysregssoDAOException(String msg) {
    super(msg);
  }

}
