/*
 * Checked exception, built with or without a message, that callers must declare or catch.
 */
package org.solvelor.application.console.hisssotoken.dao;

public class HisssotokenDAOException extends Exception {

    /**
     * Leaves the message null.
     */
    public HisssotokenDAOException() {
    }

    public HisssotokenDAOException(String msg) {
        super(msg);
    }

}
