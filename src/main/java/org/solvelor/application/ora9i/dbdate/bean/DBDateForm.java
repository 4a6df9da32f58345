/*
 * Form over a DBDateBean plus a free-standing list. Setters write raw values into the bean, while
 * getters pass each value through the inherited format method before returning it. toString and
 * the getters therefore show formatted values, while the bean holds raw ones.
 */
package org.solvelor.application.ora9i.dbdate.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class DBDateForm extends AbstractForm
{
    /**
     * Replaced wholesale by setbean; the field setters change whichever bean is current.
     */
    private DBDateBean bean = new DBDateBean();
    /**
     * Holds a caller-supplied list of records; setDBDateList stores the reference given, without
     * copying.
     */
    private ArrayList al = new ArrayList();
    
    public void setDBDateList(ArrayList al) { this.al = al; }
    public ArrayList getDBDateList() { return this.al; }

    public void setbean(DBDateBean bean) { this.bean = bean; }
    public DBDateBean getbean() { return this.bean; }
    
    public String getDBDateId()
    {
        return format(bean.getDBDateId());
    }
    public void setDBDateId(String dbdateId)
    {
        bean.setDBDateId(dbdateId);
    }
    public String getDBDateName()
    {
        return format(bean.getDBDateName());
    }
    public void setDBDateName(String dbdateName)
    {
        bean.setDBDateName(dbdateName);
    }
    public String getDBDateValue()
    {
        return format(bean.getDBDateValue());
    }
    public void setDBDateValue(String dbdateValue)
    {
        bean.setDBDateValue(dbdateValue);
    }

    /**
     * Produces three lines in "name = [value]" form, using the formatted getter values.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("dbdateId = " + "[" + getDBDateId() + "]" + "\n");
        sb.append("dbdateName = " + "[" + getDBDateName() + "]" + "\n");
        sb.append("dbdateValue = " + "[" + getDBDateValue() + "]" + "\n");
        return sb.toString();
    }

    /**
     * No checks are made; every form counts as valid.
     */
    public boolean isValid() { return true; }
}
