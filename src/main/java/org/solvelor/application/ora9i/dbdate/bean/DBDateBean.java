/*
 * Serializable holder for the three DBDate string fields: an id, a name and a value. DBDateForm
 * wraps it.
 */
package org.solvelor.application.ora9i.dbdate.bean;

import java.io.Serializable;

public class DBDateBean implements Serializable
{
    /**
     * Fixed at 0L, so serialized forms are treated as compatible regardless of field changes.
     */
    private static final long serialVersionUID = 0L;
    private String dbdateId;
    private String dbdateName;
    private String dbdateValue;

    public String getDBDateId()
    {
        return dbdateId;
    }
    public void setDBDateId(String dbdateId)
    {
        this.dbdateId = dbdateId;
    }
    public String getDBDateName()
    {
        return dbdateName;
    }
    public void setDBDateName(String dbdateName)
    {
        this.dbdateName = dbdateName;
    }
    public String getDBDateValue()
    {
        return dbdateValue;
    }
    public void setDBDateValue(String dbdateValue)
    {
        this.dbdateValue = dbdateValue;
    }

}
