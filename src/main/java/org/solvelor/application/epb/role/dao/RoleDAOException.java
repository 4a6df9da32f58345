/*
 * Role-specific data-access exception built on BaseDAOException, with or without a message.
 */
package org.solvelor.application.epb.role.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>
 * Description: 角色DAO异常类
 * </p>
 */

public class RoleDAOException extends BaseDAOException {
    public RoleDAOException() {
    }

    public RoleDAOException(String msg) {
        // Passes the message to the BaseDAOException constructor.
        super(msg);
    }
}
