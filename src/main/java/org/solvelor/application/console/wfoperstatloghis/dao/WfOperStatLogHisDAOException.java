/*
 * A DAO exception subtype with two constructors, one with no message and one with a message.
 */
package org.solvelor.application.console.wfoperstatloghis.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfOperStatLogHisDAOException extends BaseDAOException {
    /**
     * The no-argument form relies on BaseDAOException's default constructor.
     */
    public WfOperStatLogHisDAOException() {
    }

    /**
     * Hands the message to BaseDAOException.
     */
    public WfOperStatLogHisDAOException(String msg) {
        super(msg);
    }
}
