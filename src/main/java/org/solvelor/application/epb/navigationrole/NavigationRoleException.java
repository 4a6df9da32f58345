/*
 * Exception raised by navigation-role operations, with an optional message code. The constructors
 * that take an Exception pass only e.toString() upward, not the exception object itself.
 */
package org.solvelor.application.epb.navigationrole;

import org.solvelor.application.framework.base.BaseException;

public class NavigationRoleException extends BaseException {
    public NavigationRoleException() {
        super();
    }

    public NavigationRoleException(String str) {
        super(str);
    }

    public NavigationRoleException(String str, String msgcd) {
        super(str, msgcd);
    }

    public NavigationRoleException(Exception e) {
        super(e.toString());
    }

    public NavigationRoleException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}
