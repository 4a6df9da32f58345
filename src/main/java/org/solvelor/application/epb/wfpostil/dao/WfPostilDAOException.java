/*
 * Reports data-access failures for workflow postil records; each constructor passes straight to
 * BaseDAOException, with or without a message.
 */
package org.solvelor.application.epb.wfpostil.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>描述：工作流任务处理批注DAO异常类 </p>
 */

public class WfPostilDAOException extends BaseDAOException {
    public WfPostilDAOException() {
        super();
    }

    public WfPostilDAOException(String msg) {
        super(msg);
    }
}
