/*
 * Form for one record that spreads its five properties over two beans: ADTRESID, AP_RESID and APID
 * go to an AdtApResourceBean, and RESCD and RESNM go to an AdtResourceBean. Every getter passes
 * the stored value through the inherited format method before returning it. AdtApResourceXMLForm
 * builds one of these per ITEM element and reads them back when building XML.
 */
package org.solvelor.application.epb.adtapresource.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.adtresource.bean.AdtResourceBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class AdtApResourceForm extends AbstractForm {
    /**
     * Both beans are created eagerly, so the delegating setters work on a fresh form. setbean
     * replaces only this first bean and leaves the resource-code bean untouched.
     */
    private AdtApResourceBean bean = new AdtApResourceBean();
    private AdtResourceBean adtResourceBean = new AdtResourceBean();
    /**
     * Raw list exposed as AdtApResourceList; nothing in this class reads it.
     */
    private ArrayList al = new ArrayList();
    // Properties
    public void setAdtApResourceList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getAdtApResourceList() {
        return al;
    }

    public void setbean(AdtApResourceBean bean) {
        this.bean = bean;
    }

    public AdtApResourceBean getbean() {
        return bean;
    }

    public void setAdtresid(String adtresid) {
        this.bean.setAdtresid(adtresid);
    }

    public String getAdtresid() {
        return format(this.bean.getAdtresid());
    }

    public void setApResid(String apResid) {
        this.bean.setApResid(apResid);
    }

    public String getApResid() {
        return format(this.bean.getApResid());
    }

    public void setApid(String apid) {
        this.bean.setApid(apid);
    }

    public String getApid() {
        return format(this.bean.getApid());
    }

    public void setRescd(String rescd) {
        adtResourceBean.setRescd(rescd);
    }

    public String getRescd() {
        return format(adtResourceBean.getRescd());
    }

    public void setResnm(String resnm) {
        adtResourceBean.setResnm(resnm);
    }

    public String getResnm() {
        return format(adtResourceBean.getResnm());
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        // Each line pairs the property name with a label and the formatted value in brackets, and
        // ends with a newline.
        sb.append("adtresid : 审计资源ID = " + "[" + this.getAdtresid() + "]" + nStr);
        sb.append("apResid : 审计策略资源 = " + "[" + this.getApResid() + "]" + nStr);
        sb.append("apid : 策略ID = " + "[" + this.getApid() + "]" + nStr);
        sb.append("rescd : 资源代码 = " + "[" + this.getRescd() + "]" + nStr);
        sb.append("resnm : 资源名称 = " + "[" + this.getResnm() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Accepts every state; no field is checked.
     */
    public boolean isValid() {
        return true;
    }
}
