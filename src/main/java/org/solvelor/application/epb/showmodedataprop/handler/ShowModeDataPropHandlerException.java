/*
 * Exception ShowModeDataPropHandler throws when create, update or remove fails; constructors
 * forward a message, optionally with a message code, to RequestEventException.
 */
package org.solvelor.application.epb.showmodedataprop.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ShowModeDataPropHandlerException extends RequestEventException  {

  public ShowModeDataPropHandlerException() {}

  public ShowModeDataPropHandlerException(String msg) {
	  	  super(msg);
  }

  public ShowModeDataPropHandlerException(String msg,String msgcd) {
          super(msg,msgcd);
  }

}
