/*
 * Checked exception for model tree data access, with an optional message.
 */
package org.solvelor.application.console.modeltree.dao;

public class ModelTreeDAOException extends Exception {
    public ModelTreeDAOException() {
        super();
    }

    public ModelTreeDAOException(String msg) {
        super(msg);
    }
}
