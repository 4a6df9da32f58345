/*
 * Exception the NounDesc handlers throw, holding a message and optionally a message code, both
 * passed on to RequestEventException.
 */
package org.solvelor.application.epb.noundesc.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class NounDescHandlerException extends RequestEventException {

    public NounDescHandlerException() {
    }

    public NounDescHandlerException(String msg) {
        super(msg);
    }

    public NounDescHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }

}
