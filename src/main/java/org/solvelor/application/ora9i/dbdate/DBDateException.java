/*
 * Exception for DBDate operations, carrying a message and an optional message code; the
 * constructors taking an Exception keep only its toString text.
 */
package org.solvelor.application.ora9i.dbdate;

import org.solvelor.application.framework.base.BaseException;

public class DBDateException extends BaseException 
{
    public DBDateException() {}
    public DBDateException(String msg)
    {
        super(msg);
    }  
    public DBDateException(String msg, String msgcd)
    {
        super(msg, msgcd);
    }
    public DBDateException(Exception e)
    {
        super(e.toString());
    }
    public DBDateException(Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }
}
