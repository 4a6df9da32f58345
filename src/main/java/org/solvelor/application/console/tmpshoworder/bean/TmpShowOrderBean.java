/*
 * Holds one column's sort setting as five plain string fields with matching getters and setters,
 * and implements Serializable; it does no checking or conversion of any value.
 */
package org.solvelor.application.console.tmpshoworder.bean;

import java.io.Serializable;

/**
 * 临时排序表实体类
 */
public class TmpShowOrderBean implements Serializable {

    private String tshowmodeid; // 临时查询ID

    private String colid; // 字段ID

    /**
     * Stored exactly as given; nothing here limits it to particular flag values.
     */
    private String ordermk; // 是否参加排序

    private String ordermode; // 排序方式

    /**
     * Kept as a string, so nothing checks that it is numeric or that sequence values are unique.
     */
    private String orderseq; // 排序顺序

    public void setTshowmodeid(String tshowmodeid) {
        this.tshowmodeid = tshowmodeid;
    }

    public String getTshowmodeid() {
        return this.tshowmodeid;
    }

    public void setColid(String colid) {
        this.colid = colid;
    }

    public String getColid() {
        return this.colid;
    }

    public void setOrdermk(String ordermk) {
        this.ordermk = ordermk;
    }

    public String getOrdermk() {
        return this.ordermk;
    }

    public void setOrdermode(String ordermode) {
        this.ordermode = ordermode;
    }

    public String getOrdermode() {
        return this.ordermode;
    }

    public void setOrderseq(String orderseq) {
        this.orderseq = orderseq;
    }

    public String getOrderseq() {
        return this.orderseq;
    }
}
