/*
 * Exception type for bpel data-access errors, passing an optional message up to BaseDAOException.
 */
package org.solvelor.application.console.bpel.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class BpelDAOException extends BaseDAOException {
  public BpelDAOException() {
    super();
  }

  public BpelDAOException(String msg) {
    super(msg);
  }
}
