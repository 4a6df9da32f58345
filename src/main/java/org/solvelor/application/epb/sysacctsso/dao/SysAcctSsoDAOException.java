/*
 * Specializes BaseDAOException without adding state, forwarding an optional message to the parent
 * constructor.
 */
package org.solvelor.application.epb.sysacctsso.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class SysAcctSsoDAOException extends BaseDAOException {
    /**
     * Leaves the message to whatever BaseDAOException's no-argument constructor sets.
     */
    public SysAcctSsoDAOException() {
        super();
    }

    public SysAcctSsoDAOException(String msg) {
        super(msg);
    }
}
