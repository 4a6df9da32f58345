/*
 * Error type for the transaddr package. The Exception constructor keeps only the cause's toString
 * text, not the cause itself.
 */
package org.solvelor.application.atc.transaddr;

import org.solvelor.application.framework.base.BaseException;

public class TransaddrException extends BaseException {
    public TransaddrException() {
        super();
    }

    public TransaddrException(String str) {
        super(str);
    }

    public TransaddrException(Exception e) {
        super(e.toString());
    }
}
