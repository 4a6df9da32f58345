/*
 * Work-agent data access exception; the message constructor passes its text to the base DAO
 * exception.
 */
package org.solvelor.application.epb.workagent.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WorkAgentDAOException extends BaseDAOException {

    public WorkAgentDAOException() {
    }

    public WorkAgentDAOException(String msg) {
        super(msg);
    }
}
