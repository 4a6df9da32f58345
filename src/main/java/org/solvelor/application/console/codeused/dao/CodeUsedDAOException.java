/*
 * Checked exception for data-access failures on code-usage records.
 */
package org.solvelor.application.console.codeused.dao;

public class CodeUsedDAOException extends Exception {

  public CodeUsedDAOException() {
  }

  public CodeUsedDAOException(String msg) {
    super(msg);
  }
}
