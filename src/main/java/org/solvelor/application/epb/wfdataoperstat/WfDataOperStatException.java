package org.solvelor.application.epb.wfdataoperstat;

import org.solvelor.application.framework.base.BaseException;

/**
 * Carries a message and, optionally, a message code; BaseWfDataOperStat uses "0002" for connection
 * and "0004" for DAO failures.
 */
public class WfDataOperStatException extends BaseException
{
    /**
     * Constructor WfDataOperStatException.
     */
    public WfDataOperStatException()
    {
        super();
    }

    /**
     * Constructor WfDataOperStatException.
     * @param str String the message for this exception.
     */
    public WfDataOperStatException(String str)
    {
        super(str);
    }

    /**
     * Constructor WfDataOperStatException.
     * @param str String the message for this exception.
     * @param msgcd String the message code for this exception.
     */
    public WfDataOperStatException(String str, String msgcd) 
    {
        super(str, msgcd);
    }
    
    /**
     * Only the exception's toString text is kept as message; the original exception is not
     * attached as cause.
     */
    public WfDataOperStatException(Exception e)
    {
        super(e.toString());
    }

    public WfDataOperStatException(Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }    
}
