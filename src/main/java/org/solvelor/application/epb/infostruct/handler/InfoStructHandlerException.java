/*
 * Exception thrown by the InfoStruct handlers; the two-argument constructor passes a message code
 * to RequestEventException, which InfoStructHandler reads through getMsgcd for the remove failure
 * page.
 */
package org.solvelor.application.epb.infostruct.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class InfoStructHandlerException extends RequestEventException {
    /**
     * Constructor for InfoStructHandlerException.
     */
    public InfoStructHandlerException() {
        super();
    }

    public InfoStructHandlerException(String msg) {
    	super(msg);
	}

    public InfoStructHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}
