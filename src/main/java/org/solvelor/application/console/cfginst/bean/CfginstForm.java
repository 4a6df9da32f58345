/*
 * Form view of one CfginstBean. Field setters write raw values into the held bean, and field
 * getters read them back through the inherited format call. A separate untyped list carries a
 * collection of rows. CfginstXMLForm builds one such form per ITEM element.
 */
package org.solvelor.application.console.cfginst.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class CfginstForm extends AbstractForm {

    /**
     * Starts non-null so the field setters work on a new form; after setbean, every field accessor
     * acts on the supplied bean instead.
     */
    private CfginstBean bean = new CfginstBean();
    /**
     * Assigned and returned by reference in setCfginstList and getCfginstList, so caller and form
     * share the same list.
     */
    private ArrayList al = new ArrayList();
    public CfginstForm() {
    }
    public void setCfginstList(ArrayList al){
        this.al = al;
    }
    public ArrayList getCfginstList(){
        return this.al;
    }
    public void setbean(CfginstBean bean) {
        this.bean = bean;
    }

    public CfginstBean getbean() {
        return this.bean;
    }

    //数据字典ID
    public void setAppdataid(String appdataid) {
        bean.setAppdataid(appdataid);
    }

    public String getAppdataid() {
        return format(bean.getAppdataid());
    }

    //字典ID
    public void setCodeId(String codeId) {
        bean.setCodeId(codeId);
    }

    public String getCodeId() {
        return format(bean.getCodeId());
    }

    //父级字典ID
    public void setPCodeid(String pCodeid) {
        bean.setPCodeid(pCodeid);
    }

    public String getPCodeid() {
        return format(bean.getPCodeid());
    }

    //种类ID
    public void setCategoryId(String categoryId) {
        bean.setCategoryId(categoryId);
    }

    public String getCategoryId() {
        return format(bean.getCategoryId());
    }

    /**
     * Writes one line per field as name, label and the formatted value in brackets, e.g. "codeId :
     * label = [value]" then a newline.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("appdataid : "+"\u6570\u636e\u5b57\u5178ID"+" = [" + this.getAppdataid() + "]" + nStr);
        sb.append("codeId : "+"\u5b57\u5178ID"+" = [" + this.getCodeId() + "]" + nStr);
        sb.append("pCodeid : "+"\u7236\u7ea7\u5b57\u5178ID"+" = [" + this.getPCodeid() + "]" + nStr);
        sb.append("categoryId : "+"\u79cd\u7c7bID"+" = [" + this.getCategoryId() + "]" + nStr);
        return sb.toString();
    }

    public boolean isValid() {
        return true;
    }

}
