/*
 * Exception type for the wf_oper_instlog DAO layer, with or without a message, extending the
 * shared base DAO exception.
 */
package org.solvelor.application.epb.wfoperlog.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfOperLogDAOException extends BaseDAOException {

    public WfOperLogDAOException() {
        super();
    }

    public WfOperLogDAOException(String msg) {
        super(msg);
    }
}
