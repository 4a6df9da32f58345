/*
 * Failure raised by the code-usage request handler. It fits the framework's request-event
 * exception hierarchy.
 */
package org.solvelor.application.console.codeused.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CodeUsedHandlerException extends RequestEventException {


  public CodeUsedHandlerException() {
  }

  public CodeUsedHandlerException(String msg) {
    super(msg);
  }
}
