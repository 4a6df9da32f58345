/*
 * Signals a failed visit request; the constructors pass a message, and optionally a message code,
 * straight to RequestEventException.
 */
package org.solvelor.application.epb.visit.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * VisitHandlerException class Visit管理的request处理异常定义.
 */
public class VisitHandlerException extends RequestEventException{
  public VisitHandlerException(){
    super();
  }


  public VisitHandlerException(String msg){
    super(msg);
  }


  public VisitHandlerException(String msg,String msgcd){
    super(msg,msgcd);
  }

}
