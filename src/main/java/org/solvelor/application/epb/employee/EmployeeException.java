package org.solvelor.application.epb.employee;

import org.solvelor.application.framework.base.BaseException;

/**
 * 员工信息类异常类
 *
 */
public class EmployeeException extends BaseException {

  /**
   * EmployeeException
   */
  public EmployeeException() {

    super();

  }

  /**
   * EmployeeException
   *
   * @param str 错误信息
   */
  public EmployeeException(String str) {

    super(str);

  }

  /**
   * EmployeeException
   *
   * @param str 错误信息
   * @param msgcd 错误代码
   */
  public EmployeeException(String str,String msgcd) {

    super(str,msgcd);

  }

  /**
   * EmployeeException
   *
   * @param e 异常类
   */
  public EmployeeException(Exception e) {

    // Only e.toString() is passed on. The original exception object, including its stack trace, is
    // not kept.
    super(e.toString());

  }

  /**
   * EmployeeException
   *
   * @param e 异常类
   * @param msgcd 错误代码
   */
  public EmployeeException(Exception e,String msgcd) {

    // The same as above, plus an error code. BaseEmployee uses "0002" for connection errors and
    // "0004" for DAO errors.
    super(e.toString(),msgcd);

  }

}
