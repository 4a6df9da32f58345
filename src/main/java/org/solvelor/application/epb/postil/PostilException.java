/*
 * Exception for postil operations with a message and optional message code; constructors taking an
 * exception keep only its toString text, not the exception as cause.
 */
package org.solvelor.application.epb.postil;

import org.solvelor.application.framework.base.BaseException;

public class PostilException extends BaseException {
    public PostilException() {
        super();
    }

    public PostilException(String str) {
        super(str);
    }

    public PostilException(String str, String msgcd) {
        super(str, msgcd);
    }

    public PostilException(Exception e) {
        super(e.toString());
    }

    public PostilException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}
