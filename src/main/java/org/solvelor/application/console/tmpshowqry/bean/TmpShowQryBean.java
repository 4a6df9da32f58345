/*
 * Serializable holder for one query condition: a mode ID, a field ID, a query type and two value
 * strings, each exposed through a plain getter and setter with no checks.
 */
package org.solvelor.application.console.tmpshowqry.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM computes one from the class shape, so adding or
 * renaming fields breaks reading previously serialized instances.
 */
public class TmpShowQryBean implements Serializable { // Bean 临时查询模式
    private String tshowmodeid; // 临时查询模式ID
    private String colid; // 字段ID
    private String qrytp; // 查询类型
    private String qryvalue; // 值域
    private String qryvalue1; //  值域2

    public void setTshowmodeid(String tshowmodeid) {
        this.tshowmodeid = tshowmodeid;
    }

    public String getTshowmodeid() {
        return tshowmodeid;
    }

    public void setColid(String colid) {
        this.colid = colid;
    }

    public String getColid() {
        return colid;
    }

    public void setQrytp(String qrytp) {
        this.qrytp = qrytp;
    }

    public String getQrytp() {
        return qrytp;
    }

    public void setQryvalue(String qryvalue) {
        this.qryvalue = qryvalue;
    }

    public String getQryvalue() {
        return qryvalue;
    }

    public void setQryvalue1(String qryvalue1) {
        this.qryvalue1 = qryvalue1;
    }

    public String getQryvalue1() {
        return qryvalue1;
    }
}
