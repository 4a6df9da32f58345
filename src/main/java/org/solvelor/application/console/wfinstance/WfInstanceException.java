/*
 * Checked exception for WfInstance failures. The Exception constructor keeps only the cause's
 * toString text as the message, not the cause object itself.
 */
package org.solvelor.application.console.wfinstance;

import org.solvelor.application.framework.base.BaseException;

public class WfInstanceException extends BaseException {
    public WfInstanceException() {
        super();
    }

    /**
     * @param msg
     */
    public WfInstanceException(String msg) {
        super(msg);
    }

    /**
     * @param e
     */
    public WfInstanceException(Exception e) {
        super(e.toString());
    }
}
