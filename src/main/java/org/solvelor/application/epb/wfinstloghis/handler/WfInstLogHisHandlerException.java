package org.solvelor.application.epb.wfinstloghis.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 事务处记录异常类
 */
public class WfInstLogHisHandlerException extends RequestEventException {

    public WfInstLogHisHandlerException() {
        super();
    }

    /**
     * 带参构造函数
     *
     * @param msg String
     */
    public WfInstLogHisHandlerException(String msg) {
        super(msg);
    }

    /**
     * 带参构造函数
     *
     * @param msg String
     * @param msgcd String
     */
    public WfInstLogHisHandlerException(String msg, String msgcd) {
        // The handler puts msgcd after msgd= in its redirect URL. The shorter constructors carry
        // no code.
        super(msg, msgcd);
    }
}
