/*
 * Exception for code request handling; the two-argument constructor also passes a message code,
 * which CodeHandler reads back through getMsgcd for its error redirect.
 */
package org.solvelor.application.epb.code.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class CodeHandlerException extends RequestEventException  {

    public CodeHandlerException() {
        super();
    }

    public CodeHandlerException(String msg) {
        super(msg);
    }

    public CodeHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }

}
