/*
 * Reports LogAso failures as a BaseException with an optional message code; the constructors that
 * take an Exception pass only its toString text to the superclass.
 */
package org.solvelor.application.epb.logaso;

import org.solvelor.application.framework.base.BaseException;

/**
 * 异常
 */
public class LogAsoException extends BaseException {

    public LogAsoException() {
    }

    public LogAsoException(String msg) {
        super(msg);
    }

    public LogAsoException(String msg, String msgcd) {
        super(msg, msgcd);
    }

    public LogAsoException(Exception e) {
        super(e.toString());
    }

    public LogAsoException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}
