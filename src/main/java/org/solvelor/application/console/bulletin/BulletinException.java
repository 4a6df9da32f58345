/*
 * Exception for bulletin business operations, built from a message or an exception, optionally
 * with a message code.
 */
package org.solvelor.application.console.bulletin;

import org.solvelor.application.framework.base.BaseException;

public class BulletinException extends BaseException {

  public BulletinException() {
    super();
  }

  public BulletinException(String str){
    super(str);
  }

  public BulletinException(String str,String msgcd){
    super(str,msgcd);
  }

  /**
   * Only the wrapped exception's toString text is passed to the superclass, not the exception
   * object.
   */
  public BulletinException(Exception e){
    super(e.toString());
  }

  public BulletinException(Exception e,String msgcd){
    super(e.toString(),msgcd);
  }

}
