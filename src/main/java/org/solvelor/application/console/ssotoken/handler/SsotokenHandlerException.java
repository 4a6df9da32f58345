/*
 * Subclass of RequestEventException that adds no fields; its two constructors hand either nothing
 * or a message straight to the superclass.
 */
package org.solvelor.application.console.ssotoken.handler;

public class SsotokenHandlerException extends org.solvelor.application.framework.component.event.RequestEventException{
  public SsotokenHandlerException() {
    super();
  }

  public SsotokenHandlerException(String msg) {
    super(msg);
  }
}
