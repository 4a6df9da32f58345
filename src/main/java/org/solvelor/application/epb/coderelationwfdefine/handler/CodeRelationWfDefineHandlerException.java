/*
 * Exception raised by the request handlers; the two-argument constructor carries the message code
 * that the form handler reads with getMsgcd for its result page.
 */
package org.solvelor.application.epb.coderelationwfdefine.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CodeRelationWfDefineHandlerException extends RequestEventException {
  public CodeRelationWfDefineHandlerException() {
    super();
  }

  public CodeRelationWfDefineHandlerException(String msg) {
    super(msg);
  }

  public CodeRelationWfDefineHandlerException(String msg, String msgcd) {
    super(msg, msgcd);
  }
}
