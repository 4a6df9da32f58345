/*
 * Checked exception that InfoStructDetailHandler throws for failed actions, carrying a text
 * message through RequestEventException.
 */
package org.solvelor.application.console.infostructdetail.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class InfoStructDetailHandlerException extends RequestEventException{
  public InfoStructDetailHandlerException(){}
  public InfoStructDetailHandlerException(String msg){
    super(msg);
  }
}
