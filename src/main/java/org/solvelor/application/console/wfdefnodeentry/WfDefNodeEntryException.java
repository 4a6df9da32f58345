/*
 * Exception thrown by WfDefNodeEntry. It can be built empty, from a message, or from another
 * exception, in which case only that exception's toString text reaches BaseException.
 */
package org.solvelor.application.console.wfdefnodeentry;

import org.solvelor.application.framework.base.BaseException;

public class WfDefNodeEntryException extends BaseException {
    public WfDefNodeEntryException() {
    }

    public WfDefNodeEntryException(String str) {
        super(str);
    }

    public WfDefNodeEntryException(Exception e) {
        super(e.toString());
    }

}
