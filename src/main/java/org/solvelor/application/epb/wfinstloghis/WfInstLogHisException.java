/*
 * Business-layer exception for the log-history code. The Exception constructors keep only the
 * cause's toString text, not the cause object, and can add a message code such as "0002" or
 * "0004".
 */
package org.solvelor.application.epb.wfinstloghis;

import org.solvelor.application.framework.base.BaseException;

public class WfInstLogHisException extends BaseException {
    
    public WfInstLogHisException() {
    }

    public WfInstLogHisException(String str) {
        super(str);
    }

    public WfInstLogHisException(String str,String msgcd) {
        super(str,msgcd);
    }
    
    public WfInstLogHisException(Exception e) {
        super(e.toString());
    }
    public WfInstLogHisException(Exception e,String msgcd) {
        super(e.toString(),msgcd);
    }

}
