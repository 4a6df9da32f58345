/*
 * Specialises BaseDAOException for user class data access errors, built either without details or
 * with a message.
 */
package org.solvelor.application.epb.userclassdata.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class UserClassDataDAOException
    extends BaseDAOException
{

    public UserClassDataDAOException()
    {
        super();
    }

    public UserClassDataDAOException(String msg)
    {
        super(msg);
    }
}
