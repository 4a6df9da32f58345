/*
 * Exception raised by the postil request handlers; the two-argument form carries a message code
 * that PostilHandler reads back through getMsgcd.
 */
package org.solvelor.application.epb.postil.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class PostilHandlerException extends RequestEventException
 {

  public PostilHandlerException() {

    super();
  }

  public PostilHandlerException(String str) {
    super(str);
  }

  public PostilHandlerException(String str, String msgcd) {
    super(str, msgcd);
  }

}
