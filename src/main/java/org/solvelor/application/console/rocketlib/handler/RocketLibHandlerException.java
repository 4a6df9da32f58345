/*
 * Handler-level exception with a message and optional message code; RocketLibHandler fills the
 * code from RocketLibException so it appears as msgd.
 */
package org.solvelor.application.console.rocketlib.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title:型号/单发库与项目/软件型号，测试任务 关系 管理</p>
 * <p>Description:为异常处理类</p>
 */
public class RocketLibHandlerException
    extends RequestEventException {

    public RocketLibHandlerException() {
        super();
    }

    public RocketLibHandlerException(String msg) {
        super(msg);
    }

    public RocketLibHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }


}
