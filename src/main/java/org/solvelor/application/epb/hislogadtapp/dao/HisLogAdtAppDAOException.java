/*
 * Signals failures in the log-audit data access layer as a BaseDAOException subtype, with or
 * without a message.
 */
package org.solvelor.application.epb.hislogadtapp.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class HisLogAdtAppDAOException extends BaseDAOException {
    
    public HisLogAdtAppDAOException() {
        super();
    }

    public HisLogAdtAppDAOException(String msg) {
        super(msg);
    }

}
