/*
 * Serializable holder for three string identifiers of one record. Each has a plain getter and
 * setter with no checks, so null or empty values are stored as given.
 */
package org.solvelor.application.epb.adtapresource.bean;

import java.io.Serializable;

public class AdtApResourceBean implements Serializable{

    /**
     * A fixed version id keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -1543438834L;
    private String adtresid;
    private String apResid;
    private String apid;

    public void setAdtresid(String adtresid) {
        this.adtresid = adtresid;
    }

    public String getAdtresid() {
        return adtresid;
    }

    public void setApResid(String apResid) {
        this.apResid = apResid;
    }

    public String getApResid() {
        return apResid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public String getApid() {
        return apid;
    }
}
