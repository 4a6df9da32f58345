/*
 * Checked exception type, built either without a message or with one.
 */
package org.solvelor.application.console.wfdefnodedata.dao;

/**
* 定制WfDefnodeDataDAO异常类。用来区分其他异常。
*/

public class WfDefnodeDataDAOException extends Exception
{
    public WfDefnodeDataDAOException()
    {
        super();
    }

    public WfDefnodeDataDAOException(String msg)
    {
        super(msg);
    }
}
