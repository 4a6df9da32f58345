/*
 * Business exception for workflow instance operations that hands a message, and optionally a
 * message code, to BaseException; the Exception-taking constructors pass the cause's text, not the
 * cause itself.
 */
package org.solvelor.application.epb.wfinstance;

import org.solvelor.application.framework.base.BaseException;

/**
 * 流程处理实例业务异常
 */
public class WfInstanceException extends BaseException {

    public WfInstanceException() {
    }

    public WfInstanceException(String str) {
        super(str);
    }

    public WfInstanceException(String str,String msgcd) {
        super(str,msgcd);
    }

    /**
     * Only e.toString() is kept as the message.
     */
    public WfInstanceException(Exception e) {
        super(e.toString());
    }

    public WfInstanceException(Exception e,String msgcd) {
        super(e.toString(),msgcd);
    }
}
