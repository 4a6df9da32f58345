/*
 * Exception for Datachg business operations, passing a message and an optional message code to
 * BaseException. The constructors that take an Exception keep only e.toString(), so the cause's
 * stack trace is not carried along.
 */
package org.solvelor.application.epb.datachg;

import org.solvelor.application.framework.base.BaseException;

/*
 * 定义Datachg实用工具类的异常
 */
public class DatachgException extends BaseException {
    public DatachgException() {
        super();
    }

    public DatachgException(String str) {
        super(str);
    }

    public DatachgException(String str, String msgcd) {
        super(str, msgcd);
    }

    public DatachgException(Exception e) {
        super(e.toString());
    }

    public DatachgException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }

}
