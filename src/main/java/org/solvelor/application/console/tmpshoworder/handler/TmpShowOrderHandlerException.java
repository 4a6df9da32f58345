/*
 * Checked exception raised by TmpShowOrderHandler when a record operation fails, carrying the
 * wrapped error text.
 */
package org.solvelor.application.console.tmpshoworder.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class TmpShowOrderHandlerException extends RequestEventException {
	public TmpShowOrderHandlerException(){
		super();
	}


  public TmpShowOrderHandlerException(String msg){
		super(msg);
  }
}
