/*
 * Exception raised by the code-used handlers, built on RequestEventException with an optional
 * message and message code.
 */
package org.solvelor.application.epb.codeused.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CodeUsedHandlerException extends RequestEventException {

    public CodeUsedHandlerException() {
        super();
    }

    public CodeUsedHandlerException(String msg) {
        super(msg);
    }

    public CodeUsedHandlerException(String msg, String msgcd) {
        super(msg , msgcd);
    }

}
