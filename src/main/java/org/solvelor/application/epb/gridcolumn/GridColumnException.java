/*
 * Exception raised by grid column business operations, carrying a message and an optional message
 * code for BaseException.
 */
package org.solvelor.application.epb.gridcolumn;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: GridColumnException</p>
 */

public class GridColumnException extends BaseException
{
    public GridColumnException()
    {
        super();
    }

    public GridColumnException(String msg)
    {
        super(msg);
    }

    public GridColumnException(String msg, String msgcd)
    {
        super(msg,msgcd);
    }

    public GridColumnException(Exception e)
    {
        // Only e.toString() is passed on, so the cause object itself is not attached to this
        // exception.
        super(e.toString());
    }

    public GridColumnException(Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }
}
