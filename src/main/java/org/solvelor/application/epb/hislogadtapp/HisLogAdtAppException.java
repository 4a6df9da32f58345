/*
 * Business exception for history-log operations; the Exception constructors keep only e.toString()
 * as the message, so the original exception object itself is not handed to BaseException.
 */
package org.solvelor.application.epb.hislogadtapp;

import org.solvelor.application.framework.base.BaseException;

public class HisLogAdtAppException extends BaseException {

    public HisLogAdtAppException() {
        super();
    }
    
    public HisLogAdtAppException(String msg) {
        super(msg);
    }

    public HisLogAdtAppException(String msg, String msgcd) {
        super(msg, msgcd);
    }

    public HisLogAdtAppException(Exception e) {
        super(e.toString());
    }

    public HisLogAdtAppException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }

}
