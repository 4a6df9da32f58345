/*
 * Failure raised by the query-column handler; the message constructor passes its text to
 * RequestEventException.
 */
package org.solvelor.application.console.tmpshowqry.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class TmpShowQryHandlerException extends RequestEventException {
  public TmpShowQryHandlerException() {}

  public TmpShowQryHandlerException(String msg) {
    super(msg);
  }
}
