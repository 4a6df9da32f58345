package org.solvelor.application.console.showmodedataprop;

import org.solvelor.application.framework.base.BaseException;

/**
 * ShowModeDataPropException <br>
 * <br>
 * 异常类...
 *
 */
public class ShowModeDataPropException extends BaseException {

  /**
   * [01] 无异常描述的异常
   *
   */
  public ShowModeDataPropException() {
  }

  /**
   * [02] 带异常描述的异常
   *
   * @param str
   */
  public ShowModeDataPropException(String str) {
    super(str);
  }

  /**
   * [03] 异常转换
   *
   * @param e
   */
  public ShowModeDataPropException(Exception e) {
    super(e.toString());
  }

}
