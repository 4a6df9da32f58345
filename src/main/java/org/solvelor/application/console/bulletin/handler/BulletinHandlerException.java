/*
 * Exception the bulletin handler throws; its two-argument form carries the message code that ends
 * up as msgd in the redirect.
 */
package org.solvelor.application.console.bulletin.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class BulletinHandlerException extends RequestEventException {

  public BulletinHandlerException() {
  }

  public BulletinHandlerException(String msg) {
    super(msg);
  }

  public BulletinHandlerException(String msg, String msgcd) {
    super(msg, msgcd);
  }
}
