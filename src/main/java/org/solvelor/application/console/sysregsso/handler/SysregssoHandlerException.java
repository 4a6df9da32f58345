/*
 * Exception for SSO registration handler failures, passing an optional message to
 * RequestEventException.
 */
package org.solvelor.application.console.sysregsso.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class SysregssoHandlerException extends RequestEventException {
    public SysregssoHandlerException() {
    }

    public SysregssoHandlerException(String msg) {
        super(msg);
    }
}
