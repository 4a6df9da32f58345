/*
 * Exception raised by RoleClassDataDAO, carrying a message string up to BaseDAOException.
 */
package org.solvelor.application.epb.roleclassdata.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class RoleClassDataDAOException extends BaseDAOException {
    public RoleClassDataDAOException() {
        super();
    }

    public RoleClassDataDAOException(String msg) {
        super(msg);
    }
}
