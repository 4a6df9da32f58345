/*
 * Exception thrown by the action-role handler; each constructor hands its message, and optionally
 * a message code, to RequestEventException.
 */
package org.solvelor.application.epb.actionrole.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * @Description: 操作资源授权事件异常处理类
 */

public class ActionRoleHandlerException extends RequestEventException {

    public ActionRoleHandlerException() {
    }

    public ActionRoleHandlerException(String msg) {
        super(msg);
    }

    public ActionRoleHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}
