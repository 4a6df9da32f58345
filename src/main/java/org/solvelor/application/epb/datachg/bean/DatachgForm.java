/*
 * Form wrapping one DatachgBean and a list of result rows, exposing each bean field through
 * delegating setters and getters. Setters store values on the current bean unchanged, while
 * getters pass each value through the inherited format method before returning it. setbean
 * replaces the whole bean, so later field setters write into the new one. toString lists every
 * field on its own line, and isValid accepts any state.
 */
package org.solvelor.application.epb.datachg.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * @description Datachg的Form
 *
 */

public class DatachgForm extends AbstractForm {

    /**
     * The bean starts non-null so the field setters work without setbean; after setbean(null) they
     * would throw NullPointerException.
     */
    private DatachgBean bean = new DatachgBean();

    /* Datachg ResultSet */
    private ArrayList al = new ArrayList();

    // Property accessor
    public void setDatachgList(ArrayList al) {
        // The list is kept by reference, so later changes the caller makes to it show through
        // getDatachgList.
        this.al = al;
    }

    public ArrayList getDatachgList() {
        return this.al;
    }

    public void setbean(DatachgBean bean) {
        this.bean = bean;
    }

    public DatachgBean getbean() {
        return this.bean;
    }

    public void setRcdid(String rcdid) {
        this.bean.setRcdid(rcdid);
    }

    public String getRcdid() {
        // Each getter returns the value as adjusted by the inherited format method, so it can
        // differ from what was set.
        return this.format(this.bean.getRcdid());
    }

    public void setDataid(String dataid) {
        this.bean.setDataid(dataid);
    }

    public String getDataid() {
        return this.format(this.bean.getDataid());
    }

    public void setDataresnm(String dataresnm) {
        this.bean.setDataresnm(dataresnm);
    }

    public String getDataresnm() {
        return this.format(this.bean.getDataresnm());
    }

    public void setDataresnmC(String dataresnmC) {
        this.bean.setDataresnmC(dataresnmC);
    }

    public String getDataresnmC() {
        return this.format(this.bean.getDataresnmC());
    }

    public void setBefVal(String befVal) {
        this.bean.setBefVal(befVal);
    }

    public String getBefVal() {
        return this.format(this.bean.getBefVal());
    }

    public void setCrtVal(String crtVal) {
        this.bean.setCrtVal(crtVal);
    }

    public String getCrtVal() {
        return this.format(this.bean.getCrtVal());
    }

    public void setChgtime(String chgtime) {
        this.bean.setChgtime(chgtime);
    }

    public String getChgtime() {
        return this.format(this.bean.getChgtime());
    }

    public void setChgoperid(String chgoperid) {
        this.bean.setChgoperid(chgoperid);
    }

    public String getChgoperid() {
        return this.format(this.bean.getChgoperid());
    }

    public void setChgusername(String chgusername) {
        this.bean.setChgusername(chgusername);
    }

    public String getChgusername() {
        return this.format(this.bean.getChgusername());
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";

        // Values are read through the getters, so toString shows the formatted values rather than
        // the raw bean fields.
        sb.append("rcdid : 记录ID = [" + this.getRcdid() + "]" + nStr);
        sb.append("dataid : 数据ID = [" + this.getDataid() + "]" + nStr);
        sb.append("dataresnm : 数据属性名称 = [" + this.getDataresnm() + "]" + nStr);
        sb.append("dataresnmC : 数据属性名称中文 = [" + this.getDataresnmC() + "]" + nStr);
        sb.append("befVal : 原值 = [" + this.getBefVal() + "]" + nStr);
        sb.append("crtVal : 现值 = [" + this.getCrtVal() + "]" + nStr);
        sb.append("chgtime : 变更时间 = [" + this.getChgtime() + "]" + nStr);
        sb.append("chgoperid : 变更人ID = [" + this.getChgoperid() + "]" + nStr);
        sb.append("chgusername : 变更人名称 = [" + this.getChgusername() + "]" + nStr);

        return sb.toString();
    }

    public boolean isValid() {
        // No field is checked, so every form passes.
        return true;
    }
}
