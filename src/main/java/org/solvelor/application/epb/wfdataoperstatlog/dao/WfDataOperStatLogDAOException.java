/*
 * Exception type for this DAO package; both constructors delegate directly to BaseDAOException.
 */
package org.solvelor.application.epb.wfdataoperstatlog.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfDataOperStatLogDAOException extends BaseDAOException {
    public WfDataOperStatLogDAOException() {
        super();
    }

    /**
     * Passes the message to the base class unchanged.
     */
    public WfDataOperStatLogDAOException(String msg) {
        super(msg);
    }
}
