/*
 * Checked exception thrown by the data permission handlers. It can carry no text, a message, or a
 * message with a message code, all passed on to RequestEventException.
 */
package org.solvelor.application.epb.datapermission.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class DataPermissionHandlerException extends RequestEventException {
    public DataPermissionHandlerException() {
    }
    public DataPermissionHandlerException(String msg) {
        super(msg);
    }
    public DataPermissionHandlerException(String msg, String msgcd) {
        super(msg,msgcd);
    }
}
