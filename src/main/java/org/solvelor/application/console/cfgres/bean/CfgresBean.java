/*
 * Holds three string identifiers for one record; each setter stores its value unchanged and each
 * getter returns it as stored, and the class is Serializable so instances can go through Java
 * serialization.
 */
package org.solvelor.application.console.cfgres.bean;

import java.io.Serializable;

/** 
 * 资源与策略关联信息Bean
 */
public class CfgresBean implements Serializable {

    private String plcresid;

    private String apid;

    private String resid;

    public void setPlcresid(String plcresid) {
        this.plcresid = plcresid;
    }

    public String getPlcresid() {
        return plcresid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public String getApid() {
        return apid;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public String getResid() {
        return resid;
    }

}
