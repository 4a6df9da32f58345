/*
 * Checked exception with an optional message, so callers must catch or declare it.
 */
package org.solvelor.application.console.wfinstappdata.dao;

public class WfInstAppDataDAOException extends Exception {

    public WfInstAppDataDAOException() {
        super();
    }

    public WfInstAppDataDAOException(String msg) {
        super(msg);
    }
}
