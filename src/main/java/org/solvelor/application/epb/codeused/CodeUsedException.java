/*
 * Exception for code-usage operations; constructors given an Exception keep only its toString text
 * plus an optional message code, not the exception itself.
 */
package org.solvelor.application.epb.codeused;

import org.solvelor.application.framework.base.BaseException;

public class CodeUsedException extends BaseException {
  public CodeUsedException() {
    super();
  }

  public CodeUsedException(String msg) {
    super(msg);
  }

  public CodeUsedException(String msg, String msgcd) {
    super(msg, msgcd);
  }

  public CodeUsedException(Exception e) {
    super(e.toString());
  }

  public CodeUsedException(Exception e, String msgcd) {
    super(e.toString(), msgcd);
  }
}
