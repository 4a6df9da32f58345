/*
 * Checked exception for grid column data access failures, with an optional message.
 */
package org.solvelor.application.console.gridcolumn.dao;

public class GridColumnDAOException
    extends Exception {

    public GridColumnDAOException() {
        super();
    }

    public GridColumnDAOException(String msg) {
        super(msg);
    }
}
