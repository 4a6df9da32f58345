/*
 * Serializable holder for one state record's seven text fields, which StateForm wraps and exposes.
 * It does no checking or conversion, so every getter returns exactly what its setter stored, null
 * included.
 */
package org.solvelor.application.epb.state.bean;

import java.io.Serializable;

public class StateBean implements Serializable {
    /**
     * An explicit value, so Java serialization does not derive one from the class structure.
     */
    private static final long serialVersionUID = 2118143438;
    private String appdataid;
    private String statid;
    private String stattypeid;
    /**
     * Held as plain text; no date format is imposed here.
     */
    private String statchgtime;
    private String statkind;
    private String stattypename;
    private String statval;


    public StateBean() {
    }

    public void setAppdataid(String appdataid){
        this.appdataid = appdataid;
     }

    public String getAppdataid(){
        return this.appdataid;
    }

    public void setStatid(String statid){
        this.statid = statid;
     }

    public String getStatid(){
        return this.statid;
    }

    public void setStattypeid(String stattypeid){
        this.stattypeid = stattypeid;
     }

    public String getStattypeid(){
        return this.stattypeid;
    }

    public void setStatchgtime(String statchgtime){
        this.statchgtime = statchgtime;
     }

    public String getStatchgtime(){
        return this.statchgtime;
    }

    public void setStatkind(String statkind){
        this.statkind = statkind;
     }

    public String getStatkind(){
        return this.statkind;
    }

    public void setStattypename(String stattypename){
        this.stattypename = stattypename;
     }

    public String getStattypename(){
        return this.stattypename;
    }

    public void setStatval(String statval){
        this.statval = statval;
     }

    public String getStatval(){
        return this.statval;
    }

}
