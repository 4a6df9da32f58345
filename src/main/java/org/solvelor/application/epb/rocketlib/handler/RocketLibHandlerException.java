/*
 * Exception type for the rocketlib handler package, adding nothing beyond the message and
 * message-code constructors passed up to RequestEventException.
 */
package org.solvelor.application.epb.rocketlib.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class RocketLibHandlerException extends RequestEventException {
    public RocketLibHandlerException() {

    }

    public RocketLibHandlerException(String msg) {
        super(msg);
    }

    public RocketLibHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}
