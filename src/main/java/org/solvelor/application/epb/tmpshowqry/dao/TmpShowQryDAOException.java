/*
 * Subclasses the base DAO exception without adding state, so callers can catch this view's
 * failures by type.
 */
package org.solvelor.application.epb.tmpshowqry.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 对视图[v_app_show_qry_tmp]进行数据访问时发生的异常
 */
public class TmpShowQryDAOException extends BaseDAOException {

    public TmpShowQryDAOException() {
        super();
    }

    /**
     * Passes the message unchanged to the base exception constructor.
     */
    public TmpShowQryDAOException(String msg) {
        super(msg);
    }
}
