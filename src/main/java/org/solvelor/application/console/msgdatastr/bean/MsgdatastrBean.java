/*
 * Holds one message-type attribute record as six String properties. Each has a plain getter and
 * setter with no checks, so any field may be null or hold any text, and the sort sequence is kept
 * as text rather than a number.
 */
package org.solvelor.application.console.msgdatastr.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written with Java serialization; all six fields are Strings
 * and are written as they are.
 */
public class MsgdatastrBean implements Serializable {

    private String strpropcode;//属性名称代码 
    private String msgtpid;//消息类型ID 
    private String strpropname;//属性名称 
    private String strproplabel;//属性标签 
    private String dispsortseq;//排序序号 
    private String dspmark;//显示标记 

    public void setStrpropcode(String strpropcode) {
        this.strpropcode = strpropcode;
    }

    public String getStrpropcode() {
        return strpropcode;
    }

    public void setMsgtpid(String msgtpid) {
        this.msgtpid = msgtpid;
    }

    public String getMsgtpid() {
        return msgtpid;
    }

    public void setStrpropname(String strpropname) {
        this.strpropname = strpropname;
    }

    public String getStrpropname() {
        return strpropname;
    }

    public void setStrproplabel(String strproplabel) {
        this.strproplabel = strproplabel;
    }

    public String getStrproplabel() {
        return strproplabel;
    }

    public void setDispsortseq(String dispsortseq) {
        this.dispsortseq = dispsortseq;
    }

    public String getDispsortseq() {
        return dispsortseq;
    }

    public void setDspmark(String dspmark) {
        this.dspmark = dspmark;
    }

    public String getDspmark() {
        return dspmark;
    }
}
