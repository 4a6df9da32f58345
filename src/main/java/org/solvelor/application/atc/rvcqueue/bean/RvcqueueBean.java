/*
 * Serializable holder for one queue record's five string fields: the id, object description,
 * receive time and the from and to address codes. The setters store values unchanged, including
 * null, and the getters return them as stored, with no validation or conversion. RvcqueueForm
 * wraps one instance and formats the values when they are read.
 */
package org.solvelor.application.atc.rvcqueue.bean;

import java.io.Serializable;

public class RvcqueueBean implements Serializable {

    /**
     * 接收队列ID
     **/
    private String rcvqueueid;

    /**
     * 接收对象描述
     **/
    private String queueobjdesc;

    /**
     * 接收时间
     **/
    private String rcvtime;

    /**
     * From地址
     **/
    private String fromaddrcd;

    /**
     * To地址
     **/
    private String toaddrcd;

    public void setRcvqueueid(String rcvqueueid) {
        this.rcvqueueid = rcvqueueid;
    }

    public String getRcvqueueid() {
        return rcvqueueid;
    }

    public void setQueueobjdesc(String queueobjdesc) {
        this.queueobjdesc = queueobjdesc;
    }

    public String getQueueobjdesc() {
        return queueobjdesc;
    }

    /**
     * The receive time is kept as a plain String, so no date parsing or checking happens here.
     */
    public void setRcvtime(String rcvtime) {
        this.rcvtime = rcvtime;
    }

    public String getRcvtime() {
        return rcvtime;
    }

    public void setFromaddrcd(String fromaddrcd) {
        this.fromaddrcd = fromaddrcd;
    }

    public String getFromaddrcd() {
        return fromaddrcd;
    }

    public void setToaddrcd(String toaddrcd) {
        this.toaddrcd = toaddrcd;
    }

    public String getToaddrcd() {
        return toaddrcd;
    }

}
