/*
 * Checked exception for the log business layer; its constructors take no message, a message, or
 * another exception.
 */
package org.solvelor.application.console.log;

import org.solvelor.application.framework.base.BaseException;

public class LogException
    extends BaseException {
  public LogException() {
  }

  public LogException(String str) {
    super(str);
  }

  public LogException(Exception e) {
    // Only the wrapped exception's toString text is kept; it is not set as the cause.
    super(e.toString());
  }
}
