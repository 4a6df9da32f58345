/*
 * Checked exception type that carries an optional message and adds nothing else.
 */
package org.solvelor.application.console.ssotoken.dao;

public class SsotokenDAOException extends Exception {
    public SsotokenDAOException() {
    }


    public SsotokenDAOException(String msg) {
        super(msg);
    }
}
