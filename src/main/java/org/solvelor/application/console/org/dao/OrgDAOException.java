/*
 * Checked exception for data-access failures, carrying message text.
 */
package org.solvelor.application.console.org.dao;

public class OrgDAOException extends Exception {

    public OrgDAOException() {
        super();
    }

    public OrgDAOException(String msg) {
        super(msg);
    }
}
