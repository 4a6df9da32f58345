/*
 * Checked exception that RvcqueueDAO throws when a statement fails, carrying a diagnostic message.
 */
package org.solvelor.application.atc.rvcqueue.dao;

public class RvcqueueDAOException extends Exception {

    public RvcqueueDAOException() {
    }

    public RvcqueueDAOException(String msg) {
        super(msg);
    }
}
