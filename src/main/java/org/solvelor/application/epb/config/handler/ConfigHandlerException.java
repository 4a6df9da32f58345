/*
 * Exception thrown by the Config handlers, passing an optional message and message code straight
 * to RequestEventException. Both handlers shown use the message-only form.
 */
package org.solvelor.application.epb.config.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * @description Config管理事务异常
 *
 */

public class ConfigHandlerException extends RequestEventException {
    public ConfigHandlerException() {
        super();

    }

    /**
     *
     * @param msg
     */
    public ConfigHandlerException(String msg) {
        super(msg);
    }

    /**
     *
     * @param msg
     * @param msgcd
     */
    public ConfigHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}
