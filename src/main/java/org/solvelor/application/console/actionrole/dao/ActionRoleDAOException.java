/*
 * Checked exception carrying an optional message, so callers must declare or catch it.
 */
package org.solvelor.application.console.actionrole.dao;

// 用户权限关系表DAO异常类
public class ActionRoleDAOException extends java.lang.Exception {
    public ActionRoleDAOException() {
        super();
    }

    public ActionRoleDAOException(String msg) {
        super(msg);
    }
}
