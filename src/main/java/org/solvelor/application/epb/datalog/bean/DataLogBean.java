package org.solvelor.application.epb.datalog.bean;

import java.io.Serializable;

/**
 * A Bean represents the corresponding business entity.
 */
public class DataLogBean implements Serializable {

    /** Marker for serializability. */
    private final static long serialVersionUID = 0L;

    /** DataLog information fields. */
    private String datalogId;
    /**
     * All three fields stay null until a setter runs, and Java serialization carries them with the
     * bean.
     */
    private String datalogName;
    private String datalogValue;

    /**
     * Get Value
     * @return datalogId
     */
    public String getDataLogId(){
        return this.datalogId;
    }

    /**
     * set datalogId
     * @param datalogId
     */
    public void setDataLogId(String datalogId){
        // No check is made, so null or empty strings are stored exactly as given.
        this.datalogId = datalogId;
    }

    /**
     * Get Value
     * @return datalogName
     */
    public String getDataLogName() {
       return this.datalogName;
    }

    /**
     * set datalogName
     * @param datalogName
     */
    public void setDataLogName(String datalogName){
        this.datalogName = datalogName;
    }

    /**
     * Get Value
     * @return datalogValue
     */
    public String getDataLogValue() {
        return this.datalogValue;
    }

    /**
     * set datalogValue
     * @param datalogValue
     */
    public void setDataLogValue(String datalogValue){
        this.datalogValue = datalogValue;
    }

}
