/*
 * Exception thrown by the mail handlers; the two-argument constructor carries a message code that
 * MailHandler reads back through getMsgcd for the msgd value.
 */
package org.solvelor.application.epb.mail.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: MailHandlerException</p>
 * <p>Description: MailHandlerException
 */
public class MailHandlerException extends RequestEventException {
  public MailHandlerException() {
    super();
  }

  public MailHandlerException(String msg) {
    super(msg);
  }

  public MailHandlerException(String msg, String msgcd) {
    super(msg, msgcd);
  }

}
