package org.solvelor.application.console.resource.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 资源表  request Handler Exception can throw by the  Handler
 */
public class ResourceHandlerException extends RequestEventException {
    /**
     * Creates a new ResourceHandlerException
     */
    public ResourceHandlerException() {
    }
    /**
     * Holds message text only; this handler puts the failing exception's toString() into it.
     */
    public ResourceHandlerException (String msg) {
        super(msg);
    }

}
