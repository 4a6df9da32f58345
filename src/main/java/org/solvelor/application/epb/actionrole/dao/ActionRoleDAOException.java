/*
 * Exception type for the action-role data-access code, built with or without a message passed up
 * to BaseDAOException.
 */
package org.solvelor.application.epb.actionrole.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class ActionRoleDAOException extends BaseDAOException {
    public ActionRoleDAOException() { super(); }
    public ActionRoleDAOException(String msg) { super(msg); }
}
