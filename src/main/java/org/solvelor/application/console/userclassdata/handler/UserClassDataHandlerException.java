/*
 * Exception for the user class data handler, a RequestEventException subtype with an optional
 * message.
 */
package org.solvelor.application.console.userclassdata.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: UserClassDataHandlerException</p>
 */
public class UserClassDataHandlerException
extends RequestEventException {

  public UserClassDataHandlerException() {
  }

  public UserClassDataHandlerException(String strErr) {
    super(strErr);
  }

}
