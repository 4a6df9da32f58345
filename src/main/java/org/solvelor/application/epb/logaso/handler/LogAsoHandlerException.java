/*
 * Request-layer exception for the log handlers; the two-argument constructor carries the message
 * code that LogAsoHandler puts into the msgd URL parameter.
 */
package org.solvelor.application.epb.logaso.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Description: 应用请求事件异常</p>
 */

public class LogAsoHandlerException  extends RequestEventException{
  public LogAsoHandlerException() {
  }
  public LogAsoHandlerException(String msg) {
    super(msg);
  }
  public LogAsoHandlerException(String msg, String msgcd) {
    super(msg, msgcd);
  }
}
