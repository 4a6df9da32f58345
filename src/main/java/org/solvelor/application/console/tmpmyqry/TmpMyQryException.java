/*
 * Exception for TmpMyQry operations; the Exception constructor keeps only the wrapped exception's
 * toString text as message.
 */
package org.solvelor.application.console.tmpmyqry;

import org.solvelor.application.framework.base.BaseException;

public class TmpMyQryException extends BaseException {

    public TmpMyQryException() {
        super();
    }

    public TmpMyQryException(String str) {
        super(str);
    }

    public TmpMyQryException(Exception e) {
        super(e.toString());
    }
}
