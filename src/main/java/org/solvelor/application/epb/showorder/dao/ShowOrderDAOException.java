/*
 * Signals show-order data-access failures as a BaseDAOException subtype, with or without a
 * message.
 */
package org.solvelor.application.epb.showorder.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class ShowOrderDAOException extends BaseDAOException
{
    public ShowOrderDAOException()
    {
        super();
    }
    public ShowOrderDAOException(String msg)
    {
        super(msg);
    }
}
