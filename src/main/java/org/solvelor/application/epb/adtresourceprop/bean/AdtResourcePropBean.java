/*
 * Plain serializable holder for one adt_resource_prop record, with one String field for each
 * column name used in the SQL that AdtResourceProp builds. Its accessors store and return values
 * unchanged, with no checks. Formatting happens in AdtResourcePropForm, which wraps an instance of
 * this bean.
 */
package org.solvelor.application.epb.adtresourceprop.bean;

import java.io.Serializable;

public class AdtResourcePropBean implements Serializable {

	/**
	 * Fixed version number, so serialized instances stay compatible as long as the field list does
	 * not change.
	 */
	private static final long serialVersionUID = 1306580056L;

	/**
	 * Every field, times and ids included, is held as a String and stays null until its setter
	 * runs.
	 */
	private String actionstr;
	/**
	 * adtresid is the column that getPropByResId filters on.
	 */
	private String adtresid;
	private String crtoperid;
	private String crtopernm;
	private String crtopersessid;
	private String crttime;
	private String keywordmk;
	private String lstchgoperid;
	private String lstchgopernm;
	private String lstchgopersessid;
	private String lstchgtime;
	private String respropcd;
	/**
	 * respropid is the column that updateActionstr matches in its WHERE clause, though that method
	 * takes its ids from a parameter, not from this field.
	 */
	private String respropid;
	private String respropnm;

    public void setActionstr(String actionstr) {
        this.actionstr = actionstr;
    }

    public String getActionstr() {
        return this.actionstr;
    }

    public void setAdtresid(String adtresid) {
        this.adtresid = adtresid;
    }

    public String getAdtresid() {
        return this.adtresid;
    }

    public void setCrtoperid(String crtoperid) {
        this.crtoperid = crtoperid;
    }

    public String getCrtoperid() {
        return this.crtoperid;
    }

    public void setCrtopernm(String crtopernm) {
        this.crtopernm = crtopernm;
    }

    public String getCrtopernm() {
        return this.crtopernm;
    }

    public void setCrtopersessid(String crtopersessid) {
        this.crtopersessid = crtopersessid;
    }

    public String getCrtopersessid() {
        return this.crtopersessid;
    }

    public void setCrttime(String crttime) {
        this.crttime = crttime;
    }

    public String getCrttime() {
        return this.crttime;
    }

    public void setKeywordmk(String keywordmk) {
        this.keywordmk = keywordmk;
    }

    public String getKeywordmk() {
        return this.keywordmk;
    }

    public void setLstchgoperid(String lstchgoperid) {
        this.lstchgoperid = lstchgoperid;
    }

    public String getLstchgoperid() {
        return this.lstchgoperid;
    }

    public void setLstchgopernm(String lstchgopernm) {
        this.lstchgopernm = lstchgopernm;
    }

    public String getLstchgopernm() {
        return this.lstchgopernm;
    }

    public void setLstchgopersessid(String lstchgopersessid) {
        this.lstchgopersessid = lstchgopersessid;
    }

    public String getLstchgopersessid() {
        return this.lstchgopersessid;
    }

    public void setLstchgtime(String lstchgtime) {
        this.lstchgtime = lstchgtime;
    }

    public String getLstchgtime() {
        return this.lstchgtime;
    }

    public void setRespropcd(String respropcd) {
        this.respropcd = respropcd;
    }

    public String getRespropcd() {
        return this.respropcd;
    }

    public void setRespropid(String respropid) {
        this.respropid = respropid;
    }

    public String getRespropid() {
        return this.respropid;
    }

    public void setRespropnm(String respropnm) {
        this.respropnm = respropnm;
    }

    public String getRespropnm() {
        return this.respropnm;
    }

}
