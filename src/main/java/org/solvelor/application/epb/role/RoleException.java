/*
 * Role-layer exception over BaseException. Constructors taking an exception pass on only its
 * toString text, with or without a message code.
 */
package org.solvelor.application.epb.role;

import org.solvelor.application.framework.base.BaseException;

public class RoleException extends BaseException {

    public RoleException() {
        super();
    }

    public RoleException(String str) {
        super(str);
    }

    public RoleException(String str, String msgcd) {
        super(str, msgcd);
    }

    public RoleException(Exception e) {
        super(e.toString());
    }

    public RoleException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }

}
