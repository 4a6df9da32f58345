package org.solvelor.application.console.wfpostil.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 流程意见请求事件处理异常
 */
public class WfPostilHandlerException extends RequestEventException {

    /**
     * 空构造子
     */
    public WfPostilHandlerException() {
        super();
    }

    /**
     * 字符串构造子
     * @param msg String
     */
    public WfPostilHandlerException(String msg) {
        super(msg);
    }

    /**
     * 字符串构造子
     * @param msg String
     * @param msgcd String
     */
    public WfPostilHandlerException(String msg, String msgcd) {
        // msgcd becomes the msgd value of the failure redirect built in WfPostilHandler.
        super(msg, msgcd);
    }
}
