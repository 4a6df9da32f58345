/*
 * Checked exception for Userrole; the Exception constructor keeps only the cause's toString text,
 * not the cause itself.
 */
package org.solvelor.application.console.userrole;

import org.solvelor.application.framework.base.BaseException;

public class UserroleException extends BaseException {
  public UserroleException() {
  }

  public UserroleException(String msg) {
    super(msg);
  }
public UserroleException(Exception e) {
    super(e.toString());
  }
}
