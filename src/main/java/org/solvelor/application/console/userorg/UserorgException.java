package org.solvelor.application.console.userorg;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: UserorgException</p>
 * <p>Description: Userorg业务对象的异常类</p>
 */

public class UserorgException
extends BaseException {

  /**
   * Base Constructor.
   */
  public UserorgException() {
    super();
  }

  /**
   * Constructor with parameters
   */
  public UserorgException(String strMsg) {
    super(strMsg);
  }

  /**
   * Constructor with Exception
   */
  public UserorgException(Exception e) {
    super(e.toString());
  }


}
