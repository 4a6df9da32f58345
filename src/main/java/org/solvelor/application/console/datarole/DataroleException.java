package org.solvelor.application.console.datarole;

import org.solvelor.application.framework.base.BaseException;

public class DataroleException extends BaseException
{
    /**
     * Foundation constructor
     */
    public DataroleException()
    {
        super();
    }

    /**
     * Constructor for using the message to throw
     * 
     * @param str :Throw reason
     */
    public DataroleException(String str)
    {
        super(str);
    }

    /**
     * throw constructor
     */
    public DataroleException(Exception e)
    {
        // Only e.toString() is kept as the message; the original exception is not chained as a
        // cause.
        super(e.toString());
    }

}
