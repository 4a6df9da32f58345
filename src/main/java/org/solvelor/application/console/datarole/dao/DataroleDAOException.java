/*
 * Checked exception that can carry an optional message but no cause.
 */
package org.solvelor.application.console.datarole.dao;

public class DataroleDAOException extends Exception {
    public DataroleDAOException() {
        super();
    }

    public DataroleDAOException(String msg) {
        super(msg);
    }
}
