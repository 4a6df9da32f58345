/*
 * Holds one node of a model tree as twelve string properties. Each get and set pair stores and
 * returns its value unchanged and does no checks, so any field may be null. It is Serializable,
 * and the form class wraps one instance and exposes the same properties through formatting
 * getters.
 */
package org.solvelor.application.epb.modeltree.bean;

import java.io.Serializable;

public class ModelTreeBean implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable across builds. Change it only when
     * old streams should no longer load into this class.
     */
    private static final long serialVersionUID = 1444956421L;
    private String appDataId;
    private String batchId;
    private String dataId;
    private String dataLevel;
    private String dataNm;
    /**
     * By JavaBeans naming, getPAppDataId and getPDataId expose properties named PAppDataId and
     * PDataId, because two leading capitals keep their case. They are not named pAppDataId or
     * pDataId, which matters to any tool that binds by property name.
     */
    private String pAppDataId;
    private String pDataId;
    /**
     * Count and sort order are kept as text and nothing here parses them, so comparing sortseq as
     * a string puts "10" before "9".
     */
    private String relDataCnt;
    private String rocketId;
    private String sortseq;
    private String taskNumId;
    private String tmpDataId;

    public void setAppDataId(String appDataId) {
        this.appDataId = appDataId;
    }

    public String getAppDataId() {
        return appDataId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataLevel(String dataLevel) {
        this.dataLevel = dataLevel;
    }

    public String getDataLevel() {
        return dataLevel;
    }

    public void setDataNm(String dataNm) {
        this.dataNm = dataNm;
    }

    public String getDataNm() {
        return dataNm;
    }

    public void setPAppDataId(String pAppDataId) {
        this.pAppDataId = pAppDataId;
    }

    public String getPAppDataId() {
        return pAppDataId;
    }

    public void setPDataId(String pDataId) {
        this.pDataId = pDataId;
    }

    public String getPDataId() {
        return pDataId;
    }

    public void setRelDataCnt(String relDataCnt) {
        this.relDataCnt = relDataCnt;
    }

    public String getRelDataCnt() {
        return relDataCnt;
    }

    public void setRocketId(String rocketId) {
        this.rocketId = rocketId;
    }

    public String getRocketId() {
        return rocketId;
    }

    public void setSortseq(String sortseq) {
        this.sortseq = sortseq;
    }

    public String getSortseq() {
        return sortseq;
    }

    public void setTaskNumId(String taskNumId) {
        this.taskNumId = taskNumId;
    }

    public String getTaskNumId() {
        return taskNumId;
    }

    public void setTmpDataId(String tmpDataId) {
        this.tmpDataId = tmpDataId;
    }

    public String getTmpDataId() {
        return tmpDataId;
    }
}
