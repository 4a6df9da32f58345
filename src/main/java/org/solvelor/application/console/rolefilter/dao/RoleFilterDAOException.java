/*
 * Checked exception for failures in this data access code; it is built with or without a message.
 */
package org.solvelor.application.console.rolefilter.dao;

public class RoleFilterDAOException
    extends Exception {
    public RoleFilterDAOException() {
    }

    public RoleFilterDAOException(String msg) {
        super(msg);
    }

}
