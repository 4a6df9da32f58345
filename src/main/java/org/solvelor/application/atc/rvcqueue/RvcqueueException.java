/*
 * Exception thrown by Rvcqueue; the Exception constructor passes on only the wrapped exception's
 * toString text, not the exception itself.
 */
package org.solvelor.application.atc.rvcqueue;

import org.solvelor.application.framework.base.BaseException;

public class RvcqueueException extends BaseException {

    public RvcqueueException() {
        super();
    }

    public RvcqueueException(String str) {
        super(str);
    }

    public RvcqueueException(Exception e) {
        super(e.toString());
    }

}
