/*
 * Checked error thrown by NounDescHandler, passed up as a RequestEventException with an optional
 * message.
 */
package org.solvelor.application.console.noundesc.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class NounDescHandlerException extends RequestEventException {
    public NounDescHandlerException() {
        super();
    }

    public NounDescHandlerException(String msg) {
        super(msg);
    }
}
