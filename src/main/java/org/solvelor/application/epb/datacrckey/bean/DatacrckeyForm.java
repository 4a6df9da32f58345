/*
 * A form bean for one key row, with three String fields whose values the getters pass through the
 * inherited format. toString builds a three-line name = [value] dump from those getters, so it
 * shows formatted values. isValid returns true without checking any field.
 */
package org.solvelor.application.epb.datacrckey.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * One row of APP_DATACRCKEY (DATACRCKEYID, DATACRCKEYNAME, DATACRCKEYVALUE); getters pass the
 * values through the inherited format, setters store them unchanged.
 */
public class DatacrckeyForm extends AbstractForm
{
    private String datacrckeyId;

    private String datacrckeyName;

    private String datacrckeyValue;

    public DatacrckeyForm()
    {
    }

    public String getDatacrckeyId()
    {
        return format(datacrckeyId);
    }

    public void setDatacrckeyId(String datacrckeyId)
    {
        this.datacrckeyId = datacrckeyId;
    }

    public String getDatacrckeyName()
    {
        return format(datacrckeyName);
    }

    public void setDatacrckeyName(String datacrckeyName)
    {
        this.datacrckeyName = datacrckeyName;
    }

    public String getDatacrckeyValue()
    {
        return format(datacrckeyValue);
    }

    public void setDatacrckeyValue(String datacrckeyValue)
    {
        this.datacrckeyValue = datacrckeyValue;
    }

    /**
     * Reads the getters rather than the fields, so the dump matches what callers see.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("datacrckeyId = [" + getDatacrckeyId() + "]\n");
        sb.append("datacrckeyName = [" + getDatacrckeyName() + "]\n");
        sb.append("datacrckeyValue = [" + getDatacrckeyValue() + "]\n");
        return sb.toString();
    }

    /**
     * No field is required: an instance with all three values null still counts as valid.
     */
    public boolean isValid()
    {
        return true;
    }

}
