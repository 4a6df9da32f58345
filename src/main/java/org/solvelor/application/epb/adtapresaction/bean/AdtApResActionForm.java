/*
 * Carries one action record as six strings: four ids plus the action and level names. Callers fill
 * it through the setters, and every getter, and so toString, goes through the inherited format().
 * isValid places no rule on the values, so any mix of fields passes, including fields that were
 * never set.
 */
package org.solvelor.application.epb.adtapresaction.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Form of one adt_ap_res_action row (v_adt_ap_res_action adds actionName and actionlevelName).
 * Setters store raw values; getters pass them through format().
 */
public class AdtApResActionForm extends AbstractForm {
    /**
     * Each field stays null until its setter runs, and the getter then passes that null to
     * format().
     */
    private String actionid;
    private String actionlevelid;
    private String apActionid;
    private String apResid;
    private String actionName;
    private String actionlevelName;

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public String getActionid() {
        return format(this.actionid);
    }

    public void setActionlevelid(String actionlevelid) {
        this.actionlevelid = actionlevelid;
    }

    public String getActionlevelid() {
        return format(this.actionlevelid);
    }

    public void setApActionid(String apActionid) {
        this.apActionid = apActionid;
    }

    public String getApActionid() {
        return format(this.apActionid);
    }

    public void setApResid(String apResid) {
        this.apResid = apResid;
    }

    public String getApResid() {
        return format(this.apResid);
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return format(this.actionName);
    }

    public void setActionlevelName(String actionlevelName) {
        this.actionlevelName = actionlevelName;
    }

    public String getActionlevelName() {
        return format(this.actionlevelName);
    }

    @Override
    public String toString() {
        // Reads through the getters, so the brackets show the format() result and not the raw
        // field. Each of the six entries ends with "\n", so the text is six lines with a trailing
        // newline.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("actionid : 动作ID = " + "[" + this.getActionid() + "]" + nStr);
        sb.append("actionlevelid : 动作级别ID = " + "[" + this.getActionlevelid() + "]" + nStr);
        sb.append("apActionid : 策略资源动作ID = " + "[" + this.getApActionid() + "]" + nStr);
        sb.append("apResid : 审计策略资源 = " + "[" + this.getApResid() + "]" + nStr);
        sb.append("actionName : 动作名称 = " + "[" + this.getActionName() + "]" + nStr);
        sb.append("actionlevelName : 动作级别名称 = " + "[" + this.getActionlevelName() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Every form is accepted.
     */
    public boolean isValid() {
        return true;
    }
}
