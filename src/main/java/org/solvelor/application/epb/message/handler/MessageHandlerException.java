/*
 * Exception thrown by the message handler, passing a text and optionally a message code to
 * RequestEventException.
 */
package org.solvelor.application.epb.message.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class MessageHandlerException extends RequestEventException {
  
	public MessageHandlerException() {
    super();
  }
  public MessageHandlerException(String exc) {
    super(exc);
  }
  public MessageHandlerException(String exc, String msgcd) {
    super(exc, msgcd);
  }

}
