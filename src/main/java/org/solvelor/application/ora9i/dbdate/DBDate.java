/*
 * Extends BaseDBDate with two reads of the database clock. Each runs a one-row select from dual
 * through the DAO's simplexResult and returns the first element as a String. It returns an empty
 * string when nothing comes back, and maps errors to the same codes as the base class.
 */
package org.solvelor.application.ora9i.dbdate;

import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;
import org.solvelor.application.ora9i.dbdate.dao.DBDateDAOException;

public class DBDate extends BaseDBDate
{
    public DBDate()
    {
        super();
    }
    
    public DBDate(DBDateForm form)
    {
        super(form);
    }
    
    public String getCurrentDbTime() throws DBDateException
    {
        String time = "";
        StringBuffer sb = new StringBuffer();
        // Formatting is done by a database function applied to Sysdate, so the returned text
        // follows that function, not Java.
        sb.append(" select p_nc_sys.fun_date2charf(Sysdate)as d from dual");
        ArrayList al;
        try {
            al = getDAO().simplexResult(sb.toString());
        }
        catch(DBDateDAOException te) {
            throw new DBDateException(te, "0004");
        }
        catch(ConnectionDAOException ce) {
            throw new DBDateException(ce, "0002");
        }
        // If the query returns no rows, the result is ""; a non-String first element would throw
        // ClassCastException on the cast.
        if(al.size() > 0) {
            time = (String)al.get(0);
        }
        return time;
    }
    
    public String getCurrentDbDate() throws DBDateException
    {
        String date = "";
        StringBuffer sb = new StringBuffer();
        // Same as getCurrentDbTime, but uses a different formatting function on Sysdate.
        sb.append(" select p_nc_sys.fun_date2chars(Sysdate)as d from dual");
        ArrayList al;
        try {
            al = getDAO().simplexResult(sb.toString());
        }
        catch(DBDateDAOException te) {
            throw new DBDateException(te, "0004");
        }
        catch(ConnectionDAOException ce) {
            throw new DBDateException(ce, "0002");
        }
        if(al.size() > 0) {
            date = (String)al.get(0);
        }
        return date;
    }
}
