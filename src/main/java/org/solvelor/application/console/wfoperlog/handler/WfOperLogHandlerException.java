/*
 * Exception WfOperLogHandler raises when creating, storing or removing a log record fails; it only
 * forwards to RequestEventException's constructors.
 */
package org.solvelor.application.console.wfoperlog.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Module: WfOperLogHandlerException </p>
 * <p>Description: 自定义表单请求处理异常类</p>
 */
public class WfOperLogHandlerException extends RequestEventException {

    public WfOperLogHandlerException() {
        super();
    }

    public WfOperLogHandlerException(String msg) {
        super(msg);
    }

}
