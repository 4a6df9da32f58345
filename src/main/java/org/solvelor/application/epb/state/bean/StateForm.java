/*
 * Form that fronts a single StateBean and a list of states. Property setters write straight into
 * the current bean, and getters read it back through the inherited format method. Replacing the
 * bean with setbean therefore changes what every property accessor sees. The list is stored and
 * returned by reference, and toString prints each formatted property on its own labelled line.
 */
package org.solvelor.application.epb.state.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class StateForm extends AbstractForm {
    private StateBean bean = new StateBean();
    /**
     * Untyped list; setStateList replaces the reference rather than copying the elements.
     */
    private ArrayList al = new ArrayList();

    public StateForm() {
    }

    public void setStateList(ArrayList al){
        this.al = al;
    }

    public ArrayList getStateList(){
        return this.al;
    }

    /**
     * Later property calls go to this bean, not to the one created with the form.
     */
    public void setbean(StateBean bean){
        this.bean = bean;
     }

    public StateBean getbean(){
        return this.bean;
    }

    public void setAppdataid(String appdataid){
        bean.setAppdataid(appdataid);
     }

    /**
     * Like every getter here, this passes the value through format; use getbean for the raw stored
     * value.
     */
    public String getAppdataid(){
        return format(bean.getAppdataid());
    }

    public void setStatid(String statid){
        bean.setStatid(statid);
     }

    public String getStatid(){
        return format(bean.getStatid());
    }

    public void setStattypeid(String stattypeid){
        bean.setStattypeid(stattypeid);
     }

    public String getStattypeid(){
        return format(bean.getStattypeid());
    }

    public void setStatchgtime(String statchgtime){
        bean.setStatchgtime(statchgtime);
     }

    public String getStatchgtime(){
        return format(bean.getStatchgtime());
    }

    public void setStatkind(String statkind){
        bean.setStatkind(statkind);
     }

    public String getStatkind(){
        return format(bean.getStatkind());
    }

    public void setStattypename(String stattypename){
        bean.setStattypename(stattypename);
     }

    public String getStattypename(){
        return format(bean.getStattypename());
    }

    public void setStatval(String statval){
        bean.setStatval(statval);
     }

    public String getStatval(){
        return format(bean.getStatval());
    }

    /**
     * Uses the formatted getters, so the output shows what the form exposes rather than the raw
     * bean values.
     */
    public String toString(){
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("appdataid : 应用数据Id = [" + this.getAppdataid() + "]" + nStr);
        sb.append("statid : 状态ID = [" + this.getStatid() + "]" + nStr);
        sb.append("stattypeid : 状态类型ID = [" + this.getStattypeid() + "]" + nStr);
        sb.append("statchgtime : 状态变更时间 = [" + this.getStatchgtime() + "]" + nStr);
        sb.append("statkind : 状态分类 = [" + this.getStatkind() + "]" + nStr);
        sb.append("stattypename : 状态类型名称 = [" + this.getStattypename() + "]" + nStr);
        sb.append("statval : 状态值 = [" + this.getStatval() + "]" + nStr);

        return sb.toString();
    }

    /**
     * Accepts any content; no field is checked.
     */
    public boolean isValid(){
        return true;
    }

}
