/*
 * Exception for state data-access errors, built either empty or with a message.
 */
package org.solvelor.application.console.state.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 状态DAO异常类
 */
public class StateDAOException extends BaseDAOException 
{
    public StateDAOException() {}
    public StateDAOException(String msg)
    {
        // Hands the message on to the base DAO exception.
        super(msg);
    }
}
