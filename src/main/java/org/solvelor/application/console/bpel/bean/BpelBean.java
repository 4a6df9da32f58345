/*
 * Holds one BPEL work-item record as eleven String properties, each with a plain getter and setter
 * and no validation or conversion. Instances are Serializable, and BpelForm in the same package
 * wraps one to expose these properties with formatted reads.
 */
package org.solvelor.application.console.bpel.bean;

import java.io.Serializable;

/**
 * <p>标题: BPEL 业务Bean</p>
 * <p>描述: BPEL 业务Bean实现</p>
 */
public class BpelBean implements Serializable {
    /**
     * Fixing the serial version keeps already-serialized instances readable after edits to the
     * class, as long as this value and the field types stay compatible; changing it makes older
     * serialized streams fail to deserialize.
     */
    private static final long serialVersionUID = -484436292L;

    /**
     * Every field starts as null after the no-argument constructor and changes only through its
     * own setter; no field is derived from another.
     */
    private String appdataid;// 应用数据Id
    private String bpelid;// BPELId
    private String bpelnodeid;// BPEL节点Id
    private String bpelnodename;// BPEL节点名称
    /**
     * The deadline and the finish time are stored as raw strings, so no date format is checked or
     * normalized here, and ordering or comparing them needs parsing elsewhere.
     */
    private String dielinedate;// 节点完成限期
    private String finishtime;// 完成时间
    private String tranoperid;// 待办人账户Id
    private String tranorgid;// 待办组织机构ID
    private String tranorgname;// 待办组织机构名称
    private String transopername;// 待办人姓名
    private String transstat;// 办理状态

    public BpelBean() {
    }

    public void setAppdataid(String appdataid) {
        this.appdataid = appdataid;
    }

    public String getAppdataid() {
        return appdataid;
    }

    public void setBpelid(String bpelid) {
        this.bpelid = bpelid;
    }

    public String getBpelid() {
        return bpelid;
    }

    public void setBpelnodeid(String bpelnodeid) {
        this.bpelnodeid = bpelnodeid;
    }

    public String getBpelnodeid() {
        return bpelnodeid;
    }

    public void setBpelnodename(String bpelnodename) {
        this.bpelnodename = bpelnodename;
    }

    public String getBpelnodename() {
        return bpelnodename;
    }

    public void setDielinedate(String dielinedate) {
        this.dielinedate = dielinedate;
    }

    public String getDielinedate() {
        return dielinedate;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setTranoperid(String tranoperid) {
        this.tranoperid = tranoperid;
    }

    public String getTranoperid() {
        return tranoperid;
    }

    public void setTranorgid(String tranorgid) {
        this.tranorgid = tranorgid;
    }

    public String getTranorgid() {
        return tranorgid;
    }

    public void setTranorgname(String tranorgname) {
        this.tranorgname = tranorgname;
    }

    public String getTranorgname() {
        return tranorgname;
    }

    public void setTransopername(String transopername) {
        this.transopername = transopername;
    }

    public String getTransopername() {
        return transopername;
    }

    public void setTransstat(String transstat) {
        this.transstat = transstat;
    }

    public String getTransstat() {
        return transstat;
    }

}
