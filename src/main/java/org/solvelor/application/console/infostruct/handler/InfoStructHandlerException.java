/*
 * Checked exception raised by InfoStructHandler, passing an optional message to its
 * RequestEventException base.
 */
package org.solvelor.application.console.infostruct.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class InfoStructHandlerException extends RequestEventException {

    /**
     * Creates new InfoStructHandlerException object.
     */
    public InfoStructHandlerException() {
        super();
    }

    /**
     * Creates new InfoStructHandlerException object.
     */
    public InfoStructHandlerException(String msg) {
        super(msg);
    }
}
