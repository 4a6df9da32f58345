/*
 * Adapts one record for form handling: the three identifiers live in a wrapped CfgresBean, and
 * type, resource name and resource code each live in the name of its own CodeBean. Setters write
 * straight into these holders, while every getter passes the stored value through the inherited
 * format method before returning it. The constructor creates all holders and an empty list, so any
 * setter or getter can be called on a new instance.
 */
package org.solvelor.application.console.cfgres.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class CfgresForm extends AbstractForm {

    /**
     * Replaced wholesale by setbean; the identifier accessors always go to whichever bean is
     * current, so it must not be set to null.
     */
    private CfgresBean bean;

    @SuppressWarnings("unchecked")
    private ArrayList al;

    private CodeBean typeBean;

    private CodeBean resNameBean;

    private CodeBean resCodeBean;

    public CfgresForm() {
        bean = new CfgresBean();
        typeBean = new CodeBean();
        resNameBean = new CodeBean();
        resCodeBean = new CodeBean();
        al = new ArrayList();
    }

    @SuppressWarnings("unchecked")
    public void setCfgresList(ArrayList al) {
        this.al = al;
    }

    @SuppressWarnings("unchecked")
    public ArrayList getCfgresList() {
        return al;
    }

    public void setbean(CfgresBean bean) {
        this.bean = bean;
    }

    public CfgresBean getbean() {
        return bean;
    }

    public void setPlcresid(String plcresid) {
        bean.setPlcresid(plcresid);
    }

    public String getPlcresid() {
        return format(bean.getPlcresid());
    }

    public void setApid(String apid) {
        bean.setApid(apid);
    }

    public String getApid() {
        return format(bean.getApid());
    }

    public void setResid(String resid) {
        bean.setResid(resid);
    }

    public String getResid() {
        return format(bean.getResid());
    }

    public void setType(String type) {
        typeBean.setName(type);
    }

    public String getType() {
        return format(typeBean.getName());
    }

    public void setResName(String resName) {
        resNameBean.setName(resName);
    }

    public String getResName() {
        return format(resNameBean.getName());
    }

    public void setResCode(String resCode) {
        resCodeBean.setName(resCode);
    }

    public String getResCode() {
        return format(resCodeBean.getName());
    }

    /**
     * Prints the six formatted values one per line, each labelled with its field name and a
     * description.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("plcresid : 策略资源ID = [" + getPlcresid() + "]" + nStr);
        sb.append("apid : 策略ID = [" + getApid() + "]" + nStr);
        sb.append("resid : 资源ID = [" + getResid() + "]" + nStr);
        sb.append("type : 类型1为菜单2为操作 = [" + getType() + "]" + nStr);
        sb.append("resName : 资源名称 = [" + getResName() + "]" + nStr);
        sb.append("resCode : 资源代码 = [" + getResCode() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Accepts every form; no field is checked.
     */
    public boolean isValid() {
        return true;
    }

}
