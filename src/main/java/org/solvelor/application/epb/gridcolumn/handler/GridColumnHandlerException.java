/*
 * Exception raised by grid column request handlers. The two-argument constructor passes a message
 * code along with the text, which GridColumnHandler reads back through getMsgcd when it builds its
 * failure redirect.
 */
package org.solvelor.application.epb.gridcolumn.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class GridColumnHandlerException extends RequestEventException {
    public GridColumnHandlerException() {
        super();
    }

    public GridColumnHandlerException(String msg) {
        super(msg);
    }

    public GridColumnHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}
