/*
 * Checked request-event exception thrown by PkGeneraterHandler when creating, updating or removing
 * a record fails.
 */
package org.solvelor.application.console.pkgenerater.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class PkGeneraterHandlerException extends RequestEventException {

  public PkGeneraterHandlerException() {
  }
  public PkGeneraterHandlerException(String msg) {
    super(msg);
  }

}
