/*
 * Business-layer exception for workflow node operations. When an exception is wrapped, only its
 * toString() text reaches BaseException, optionally with a message code such as "0002" or "0004".
 */
package org.solvelor.application.epb.wfdefnode;

import org.solvelor.application.framework.base.BaseException;

public class WfDefNodeException extends BaseException
{
    public WfDefNodeException() {
        super();
    }

    public WfDefNodeException(String str) {
        super(str);
    }
    
    public WfDefNodeException(String str, String msgcd) {
        super(str, msgcd);
    }

    public WfDefNodeException(Exception e) {
        super(e.toString());
    }

    public WfDefNodeException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}
