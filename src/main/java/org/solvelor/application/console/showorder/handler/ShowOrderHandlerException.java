/*
 * Signals a failure while handling a show-order request, as a request-event exception with an
 * optional message.
 */
package org.solvelor.application.console.showorder.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class ShowOrderHandlerException extends RequestEventException {
    public ShowOrderHandlerException() {
    }
    public ShowOrderHandlerException(String msg) {
        super(msg);
    }
}
