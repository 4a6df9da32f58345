package org.solvelor.application.console.showmode.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * ShowModeHandlerException <br>
 * <br>
 * 异常类... <br>
 *
 */
public class ShowModeHandlerException extends RequestEventException {

  /**
   * [01] 无异常描述的异常
   *
   */
  public ShowModeHandlerException() {
  }

  /**
   * [02] 带异常描述的异常
   *
   * @param msg
   */
  public ShowModeHandlerException(String msg) {
    super(msg);
  }

}
