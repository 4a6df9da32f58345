package org.solvelor.application.epb.actionpermission.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>Title: Action Permission DAO Custom Exception</p>
 * <p>Description: This exception is thrown when an error occurs within the Action Permission DAO</p>
 */
public class ActionPermissionDAOException extends BaseDAOException
{
    public ActionPermissionDAOException()
    {
        super();
    }

    public ActionPermissionDAOException(String msg)
    {
        super(msg);
    }
}
