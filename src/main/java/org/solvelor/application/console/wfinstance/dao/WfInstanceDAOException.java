/*
 * Checked exception for failures in the workflow-instance data access layer.
 */
package org.solvelor.application.console.wfinstance.dao;

public class WfInstanceDAOException extends Exception {
    public WfInstanceDAOException() {}
 
    public WfInstanceDAOException(String msg) {
        super(msg);
    }
}
