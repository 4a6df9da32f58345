/*
 * Exception for navigation-role data access, created with or without a message.
 */
package org.solvelor.application.epb.navigationrole.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class NavigationRoleDAOException extends BaseDAOException {
    public NavigationRoleDAOException() {
        super();
    }

    public NavigationRoleDAOException(String s) {
        super(s);
    }
}
