/*
 * Checked exception that carries an optional message and adds nothing else.
 */
package org.solvelor.application.console.showorder.dao;

public class ShowOrderDAOException extends Exception {
  public ShowOrderDAOException() {}

  public ShowOrderDAOException(String msg) {
    super(msg);
  }
}
