/*
 * Exception for the WfNodeLog DAO code; it adds no fields beyond BaseDAOException.
 */
package org.solvelor.application.epb.wfnodelog.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfNodeLogDAOException extends BaseDAOException {

    public WfNodeLogDAOException() {
        super();
    }

    /**
     * Passes the message unchanged to the superclass constructor.
     */
    public WfNodeLogDAOException(String msg) {
        super(msg);
    }
}
