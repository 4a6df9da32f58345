/*
 * Business-layer exception for Logdbbackup that can carry a message code; the constructors taking
 * an Exception pass only its toString() text to BaseException, not the exception object.
 */
package org.solvelor.application.epb.logdbbackup;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Description: Logdbbackup业务逻辑层异常</p>
 */

public class LogdbbackupException extends BaseException {

  public LogdbbackupException() {}

  public LogdbbackupException(String str) {
    super(str);
  }

  public LogdbbackupException(String str, String msgcd) {
    super(str, msgcd);
  }

  public LogdbbackupException(Exception e) {
    super(e.toString());
  }

  public LogdbbackupException(Exception e, String msgcd) {
    super(e.toString(), msgcd);
  }

}
