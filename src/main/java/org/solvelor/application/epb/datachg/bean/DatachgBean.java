package org.solvelor.application.epb.datachg.bean;

import java.io.Serializable;

/**
 * @description Datachg的Bean，属性声明定义
 *
 */

public class DatachgBean implements Serializable {

    private static final long serialVersionUID = 2051928426L;

    // Fields
    /* 记录ID */
    private String rcdid;
    /* 数据ID */
    private String dataid;
    /* 数据属性名称 */
    private String dataresnm;
    /* 数据属性名称中文 */
    private String dataresnmC;
    /* 原值 */
    private String befVal;
    /* 现值 */
    private String crtVal;
    /* 变更时间 */
    private String chgtime;
    /* 变更人ID */
    private String chgoperid;
    /* 变更人用户名称 */
    private String chgusername;

    // Property accessors

    /**
     * Set 记录ID
     *
     * @param rcdid
     */
    public void setRcdid(String rcdid) {
        this.rcdid = rcdid;
    }

    /**
     * Get 记录ID
     *
     * @return
     */
    public String getRcdid() {
        return this.rcdid;
    }

    /**
     * Set 数据ID
     *
     * @param dataid
     */
    public void setDataid(String dataid) {
        this.dataid = dataid;
    }

    /**
     * Get 数据ID
     *
     * @return
     */
    public String getDataid() {
        return this.dataid;
    }

    /**
     * Set 数据属性名称
     *
     * @param dataresnm
     */
    public void setDataresnm(String dataresnm) {
        this.dataresnm = dataresnm;
    }

    /**
     * Get 数据属性名称
     *
     * @return
     */
    public String getDataresnm() {
        return this.dataresnm;
    }

    /**
     * Set 数据属性名称中文
     *
     * @param dataresnmC
     */
    public void setDataresnmC(String dataresnmC) {
        this.dataresnmC = dataresnmC;
    }

    /**
     * Get 数据属性名称中文
     *
     * @return
     */
    public String getDataresnmC() {
        return this.dataresnmC;
    }

    /**
     * Set 原值
     *
     * @param befVal
     */
    public void setBefVal(String befVal) {
        this.befVal = befVal;
    }

    /**
     * Get 原值
     *
     * @return
     */
    public String getBefVal() {
        return this.befVal;
    }

    /**
     * Set 现值
     *
     * @param crtVal
     */
    public void setCrtVal(String crtVal) {
        this.crtVal = crtVal;
    }

    /**
     * Get 现值
     *
     * @return
     */
    public String getCrtVal() {
        return this.crtVal;
    }

    /**
     * Set 变更时间
     *
     * @param chgtime
     */
    public void setChgtime(String chgtime) {
        this.chgtime = chgtime;
    }

    /**
     * Get 变更时间
     *
     * @return
     */
    public String getChgtime() {
        return this.chgtime;
    }

    /**
     * Set 变更人ID
     *
     * @param chgoperid
     */
    public void setChgoperid(String chgoperid) {
        this.chgoperid = chgoperid;
    }

    /**
     * Get 变更人ID
     *
     * @return
     */
    public String getChgoperid() {
        return this.chgoperid;
    }

    /**
     * Set 变更人用户名称
     *
     * @param chgusername
     */
    public void setChgusername(String chgusername) {
        this.chgusername = chgusername;
    }

    /**
     * Get 变更人用户名称
     *
     * @return
     */
    public String getChgusername() {
        return this.chgusername;
    }
}
