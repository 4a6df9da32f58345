/*
 * Exception for the WfOperStatLogHis business layer, carrying a message and optionally a message
 * code. Constructors taking an Exception keep only its toString text, so the cause's stack trace
 * is not kept.
 */
package org.solvelor.application.console.wfoperstatloghis;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Module: WfOperStatLogHisException</p>
 * <p>Description:自定义表单业务异常类</p>
 */

public class WfOperStatLogHisException extends BaseException {

    public WfOperStatLogHisException() {
        super();
    }

    public WfOperStatLogHisException(String str) {
        super(str);
    }

    public WfOperStatLogHisException(String str, String msgcd) {
        super(str, msgcd);
    }

    public WfOperStatLogHisException(Exception e) {
        super(e.toString());
    }

    public WfOperStatLogHisException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }

}
