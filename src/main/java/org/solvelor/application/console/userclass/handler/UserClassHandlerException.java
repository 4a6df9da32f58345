/*
 * Checked exception thrown by the user class handler, carrying the wrapped error text to its
 * caller.
 */
package org.solvelor.application.console.userclass.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class UserClassHandlerException extends RequestEventException {
  public UserClassHandlerException() {
    }

    public UserClassHandlerException(String msg) {
        super(msg);
    }

}
