/*
 * Exception thrown by BpelHandler. It can carry a message code that the handler reads through
 * getMsgcd to build the failure path.
 */
package org.solvelor.application.console.bpel.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *
 * <p>处理时的异常</p>
 */
public class BpelHandlerException extends RequestEventException {
  public BpelHandlerException() {
  	super();
  }
  
  public BpelHandlerException(String msg) {
    super(msg);
  }

 	public BpelHandlerException(String msg,String msgcd) {
   	super(msg,msgcd);
  }
}
