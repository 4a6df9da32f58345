/*
 * Checked exception thrown by UserorgHandler, carrying a text message through
 * RequestEventException.
 */
package org.solvelor.application.console.userorg.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class UserorgHandlerException extends RequestEventException  {
 public UserorgHandlerException(){}
 public UserorgHandlerException(String msg){
   super(msg);
   }
}
