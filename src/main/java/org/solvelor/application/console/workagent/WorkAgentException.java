package org.solvelor.application.console.workagent;

import org.solvelor.application.framework.base.BaseException;

/**
 * 工作代理管理异常
 */
public class WorkAgentException extends BaseException {

  /**
   * 空构造子
   */
  public WorkAgentException() {
    super();
  }

  /**
   * 字符串构造子
   * @param str String
   */
  public WorkAgentException(String str) {
    super(str);
  }

  /**
   * 异常构造子
   * @param e Exception
   */
  public WorkAgentException(Exception e) {
    // Only e.toString() is kept and the original exception is not chained as a cause.
    super(e.toString());
  }
}
