/*
 * A plain serializable holder for one schedule record: thirteen private String fields, each with a
 * setter that stores the argument and a getter that returns it. No field is converted, checked or
 * derived from another, so times, counts and the enabled flag all stay text, and any parsing or
 * validation falls to the caller.
 */
package org.solvelor.application.epb.schedule.bean;

import java.io.Serializable;

/**
 * <p>Title: 调度信息Bean</p>
 */
public class ScheduleBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable while it stays
     * unchanged; changing the value makes Java serialization reject those streams with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -422159418L;
    /**
     * Every field starts as null and stays null until its setter is called, because there is no
     * constructor or default value.
     */
    private String scheduleID;
    private String schedulenm;
    private String comm;
    private String runBegintime;
    private String interval;
    private String execcnt;
    private String what;
    private String crtuserid;
    private String crtusernm;
    private String lastexectime;
    private String execuserid;
    private String execusernm;
    private String enabled;

    /**
     * Each setter stores the reference exactly as passed, including null or an empty string, and
     * the matching getter returns that same reference.
     */
    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    public String getScheduleID() {
        return scheduleID;
    }

    public void setSchedulenm(String schedulenm) {
        this.schedulenm = schedulenm;
    }

    public String getSchedulenm() {
        return schedulenm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getComm() {
        return comm;
    }

    public void setRunBegintime(String runBegintime) {
        this.runBegintime = runBegintime;
    }

    public String getRunBegintime() {
        return runBegintime;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getInterval() {
        return interval;
    }

    public void setExeccnt(String execcnt) {
        this.execcnt = execcnt;
    }

    public String getExeccnt() {
        return execcnt;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public String getWhat() {
        return what;
    }

    public void setCrtuserid(String crtuserid) {
        this.crtuserid = crtuserid;
    }

    public String getCrtuserid() {
        return crtuserid;
    }

    public void setCrtusernm(String crtusernm) {
        this.crtusernm = crtusernm;
    }

    public String getCrtusernm() {
        return crtusernm;
    }

    public void setLastexectime(String lastexectime) {
        this.lastexectime = lastexectime;
    }

    public String getLastexectime() {
        return lastexectime;
    }

    public void setExecuserid(String execuserid) {
        this.execuserid = execuserid;
    }

    public String getExecuserid() {
        return execuserid;
    }

    public void setExecusernm(String execusernm) {
        this.execusernm = execusernm;
    }

    public String getExecusernm() {
        return execusernm;
    }

    /**
     * The enabled value is held as a String, not a boolean, so whatever text the caller supplies
     * is kept as is.
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getEnabled() {
        return enabled;
    }

}
