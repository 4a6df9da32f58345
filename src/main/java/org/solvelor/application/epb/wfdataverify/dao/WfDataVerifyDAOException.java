/*
 * Exception signalling a failure in the data-verify DAO, built with or without a message.
 */
package org.solvelor.application.epb.wfdataverify.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 当WfDataVerifyDAO类产生异常时抛出该异常
 */
public class WfDataVerifyDAOException extends BaseDAOException {
    public WfDataVerifyDAOException() {
    }

    public WfDataVerifyDAOException(String msg) {
        // The message goes to the base DAO exception, which keeps it for callers.
        super(msg);
    }
}
