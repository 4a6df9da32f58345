/*
 * Checked exception for the message-structure layer; the Exception constructor passes only the
 * wrapped exception's toString text to BaseException.
 */
package org.solvelor.application.console.msgdatastr;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: 报文结构基本属性Exception</p>
 *
 * <p>Description: 基础Exception</p>
 */
public class MsgdatastrException extends BaseException {

  public MsgdatastrException() {
  }

  /**
   * MsgdatastrException
   *
   * @param str String
   */
  public MsgdatastrException(String str) {
    super(str);
  }

  public MsgdatastrException(Exception e) {
    super(e.toString());
  }

}
