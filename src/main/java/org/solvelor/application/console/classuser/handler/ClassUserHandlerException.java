package org.solvelor.application.console.classuser.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Carries the wrapped cause's toString as its message, without the cause itself.
 */
public class  ClassUserHandlerException extends RequestEventException {

  /**
   * Creates a new ClassUserHandlerException object.
   */
  public ClassUserHandlerException(){
  }

  /**
   * Creates a new ClassUserHandlerException object.
   *
   * @param msg
   */
  public ClassUserHandlerException(String msg) {
    super(msg);
  }
}
