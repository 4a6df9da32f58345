package org.solvelor.application.epb.datalog.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * A form instance for a record of data log information.
 */
public class DataLogForm extends AbstractForm {

    /** the bean info. */
    private DataLogBean bean;

    /** An array keeps information for dataLog. */
    private ArrayList al;

    /** Constructor. */
    public DataLogForm() {
        // Both fields start non-null, so the field accessors below have a bean to use unless
        // setbean is later given null.
        bean = new DataLogBean();
        al = new ArrayList();
    }

    //Sets information for記錄檔.
    public void setDataLogList(ArrayList al){
        // The reference is stored, not copied, so later changes the caller makes to this list show
        // through getDataLogList.
        this.al = al;
    }

    /**
     * Returns information for record.
     * @return the data log list.
     */
    public ArrayList getDataLogList(){
        return this.al;
    }

    /**
     * Set the bean that wraps the form information.
     * @param dataLogBean The bean.
     */
    public void setbean(DataLogBean dataLogBean) {
        this.bean = dataLogBean;
    }

    /**
     * Get the bean that wrapped the form information.
     * @return dataLogBean The bean.
     */
    public DataLogBean getbean() {
        return this.bean;
    }

    //Gets the field DataLogId.
    public String getDataLogId(){
        // Getters return the stored value passed through format, while the setters below store the
        // raw value.
        return this.format(bean.getDataLogId());
    }

    //Sets the field DataLogId.
    public void setDataLogId(String dataLogId){
        bean.setDataLogId(dataLogId);
    }

    //Gets the field DataLogName.
    public String getDataLogName(){
        return this.format(bean.getDataLogName());
    }

    //Sets the field For DataLogName.
    public void setDataLogName(String dataLogName){
        bean.setDataLogName(dataLogName);
    }

    //Gets the field dataLogValue.
    public String getDataLogValue(){
        return this.format(bean.getDataLogValue());
    }

    //Sets the field for dataLogValue.
    public void setDataLogValue(String dataLogValue){
        bean.setDataLogValue(dataLogValue);
    }

    public String toString(){
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        // Uses the formatted getters, so each line shows what the getter returns, and every line,
        // including the last, ends with a newline.
        sb.append("datalogId = [" + getDataLogId() + "]" + nStr);
        sb.append("datalogName = [" + getDataLogName() + "]" + nStr);
        sb.append("datalogValue = [" + getDataLogValue() + "]" + nStr);

        return sb.toString();
    }

    /**
     * Checks if the fields are properly formatted.
     *
     * @return always true.
     */
    public boolean isValid() {
        return true;
    }
    

}
