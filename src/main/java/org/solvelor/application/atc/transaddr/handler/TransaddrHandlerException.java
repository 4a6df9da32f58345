/*
 * Thrown when TransaddrHandler fails to create, update or remove a record; it adds no state and
 * passes any message to RequestEventException.
 */
package org.solvelor.application.atc.transaddr.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * HandlerException
 */
public class TransaddrHandlerException extends RequestEventException {
    /**
     * Default Constructor
     */
    public TransaddrHandlerException() {
    }

    /**
     * Custom Constructor
     */
    public TransaddrHandlerException(String msg) {
        super(msg);
    }
}
