/*
 * Form backing one trunk record plus a list of records. Field getters pass the bean's values
 * through the inherited format, while setters write straight into the bean.
 */
package org.solvelor.application.packagexxx.trunk.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class TrunkForm extends AbstractForm
{

    public TrunkForm()
    {
    }

    /**
     * The list starts as an empty ArrayList and is independent of the single bean below.
     */
    public void setTrunkList(ArrayList al)
    {
        this.al = al;
    }

    public ArrayList getTrunkList()
    {
        return al;
    }

    /**
     * Replacing the bean changes what every field getter and setter reads and writes.
     */
    public void setbean(TrunkBean bean)
    {
        this.bean = bean;
    }

    public TrunkBean getbean()
    {
        return bean;
    }

    public String getTrunkId()
    {
        return format(bean.getTrunkId());
    }

    public void setTrunkId(String trunkId)
    {
        bean.setTrunkId(trunkId);
    }

    public String getTrunkName()
    {
        return format(bean.getTrunkName());
    }

    public void setTrunkName(String trunkName)
    {
        bean.setTrunkName(trunkName);
    }

    public String getTrunkValue()
    {
        return format(bean.getTrunkValue());
    }

    public void setTrunkValue(String trunkValue)
    {
        bean.setTrunkValue(trunkValue);
    }

    /**
     * Uses the formatted getters, so the text matches what callers see rather than the bean's raw
     * values.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("trunkId = [" + getTrunkId() + "]\n");
        sb.append("trunkName = [" + getTrunkName() + "]\n");
        sb.append("trunkValue = [" + getTrunkValue() + "]\n");
        return sb.toString();
    }

    /**
     * Always accepts, so no field is ever rejected here.
     */
    public boolean isValid()
    {
        return true;
    }

    private TrunkBean bean = new TrunkBean();
    private ArrayList al = new ArrayList();

}
