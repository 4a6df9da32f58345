/*
 * Exception for console state built on BaseException, whose constructors take a message, a message
 * code, or another exception.
 */
package org.solvelor.application.console.state;

import org.solvelor.application.framework.base.BaseException;

public class StateException extends BaseException {
    public StateException() {
        super();
    }

    public StateException(String str) {
        super(str);
    }

    public StateException(String str, String msgcd) {
        super(str, msgcd);
    }

    /**
     * Only e.toString(), its class name plus any message, reaches BaseException; e itself is not
     * passed on, and a null e throws NullPointerException.
     */
    public StateException(Exception e) {
        super(e.toString());
    }

    public StateException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}
