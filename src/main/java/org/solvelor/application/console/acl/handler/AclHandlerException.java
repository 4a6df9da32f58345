/*
 * Exception for ACL request handling; the two-argument constructor carries the message code that
 * AclHandler reports in the redirect's msgd parameter.
 */
package org.solvelor.application.console.acl.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class AclHandlerException extends RequestEventException {
    public AclHandlerException() {
        super();
    }

    public AclHandlerException(String msg) {
        super(msg);
    }

    public AclHandlerException(String msg, String msgcd) {
        super(msg, msgcd);
    }
}
