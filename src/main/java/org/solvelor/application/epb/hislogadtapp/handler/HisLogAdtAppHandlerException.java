/*
 * Handler-level exception; its two-argument constructor carries the message code that
 * HisLogAdtAppHandler reads with getMsgcd for the msgd redirect parameter.
 */
package org.solvelor.application.epb.hislogadtapp.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *
 * <p>Title: HisLogAdtAppHandlerException</p>
 * <p>Description: Hander异常</p>
 *
 */
public class HisLogAdtAppHandlerException extends RequestEventException {

  public HisLogAdtAppHandlerException() {
    super();
  }

  public HisLogAdtAppHandlerException(String msg) {
    super(msg);
  }

  public HisLogAdtAppHandlerException(String msg,String msgcd) {
	    super(msg,msgcd);
  }
  
}
