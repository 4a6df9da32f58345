/*
 * Holds four string fields (strid, strcd, strnm and comm), each set and read through a getter and
 * setter that only assign and return, with no checks. InfoStructForm wraps one instance and
 * forwards to it.
 */
package org.solvelor.application.console.infostruct.bean;

import java.io.Serializable;

public class InfoStructBean implements Serializable {

    private String strid;

    private String strcd;

    private String strnm;

    private String comm;

    public void setStrid(String strid) {
        this.strid = strid;
    }

    public String getStrid() {
        return strid;
    }

    public void setStrcd(String strcd) {
        this.strcd = strcd;
    }

    public String getStrcd() {
        return strcd;
    }

    public void setStrnm(String strnm) {
        this.strnm = strnm;
    }

    public String getStrnm() {
        return strnm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getComm() {
        return comm;
    }

}
