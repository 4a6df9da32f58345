/*
 * Form object that exposes one BpelBean's fields for binding and also carries a list of rows. Each
 * field setter writes straight into the wrapped bean, while each getter passes the bean's value
 * through the inherited format method, so a read may differ from what was stored. setbean swaps
 * the wrapped bean, after which all field accessors read and write the new instance. toString and
 * isValid complete the form contract.
 */
package org.solvelor.application.console.bpel.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>标题: BPEL 业务Bean</p>
 * <p>描述: BPEL 业务Bean实现</p>
 */
public class BpelForm extends AbstractForm {
    /**
     * Created eagerly so field setters work on a new form without first calling setbean; passing
     * null to setbean makes every field accessor throw NullPointerException.
     */
    private BpelBean bean = new BpelBean();
    /**
     * Raw list with no element type, so any objects can be stored; setBpelList keeps the caller's
     * list reference rather than copying it, so the caller's later changes show up here.
     */
    private ArrayList bpelList = new ArrayList();
    public BpelForm() {
    }


    public void setBpelList(ArrayList bpelList) {
        this.bpelList = bpelList;
    }

    public ArrayList getBpelList() {
        return bpelList;
    }

    /**
     * Replacing the bean discards every value set earlier through the field setters, since those
     * were written into the previous bean.
     */
    public void setbean(BpelBean bean) {
        this.bean = bean;
    }

    public BpelBean getbean() {
        return this.bean;
    }

    public void setAppdataid(String appdataid) {
        this.bean.setAppdataid(appdataid);
    }

    /**
     * Reads go through format, and that output is what toString and callers see; the unformatted
     * value remains available through getbean().
     */
    public String getAppdataid() {
        return format(this.bean.getAppdataid());
    }

    public void setBpelid(String bpelid) {
        this.bean.setBpelid(bpelid);
    }

    public String getBpelid() {
        return format(this.bean.getBpelid());
    }

    public void setBpelnodeid(String bpelnodeid) {
        this.bean.setBpelnodeid(bpelnodeid);
    }

    public String getBpelnodeid() {
        return format(this.bean.getBpelnodeid());
    }

    public void setBpelnodename(String bpelnodename) {
        this.bean.setBpelnodename(bpelnodename);
    }

    public String getBpelnodename() {
        return format(this.bean.getBpelnodename());
    }

    public void setDielinedate(String dielinedate) {
        this.bean.setDielinedate(dielinedate);
    }

    public String getDielinedate() {
        return format(this.bean.getDielinedate());
    }

    public void setFinishtime(String finishtime) {
        this.bean.setFinishtime(finishtime);
    }

    public String getFinishtime() {
        return format(this.bean.getFinishtime());
    }

    public void setTranoperid(String tranoperid) {
        this.bean.setTranoperid(tranoperid);
    }

    public String getTranoperid() {
        return format(this.bean.getTranoperid());
    }

    public void setTranorgid(String tranorgid) {
        this.bean.setTranorgid(tranorgid);
    }

    public String getTranorgid() {
        return format(this.bean.getTranorgid());
    }

    public void setTranorgname(String tranorgname) {
        this.bean.setTranorgname(tranorgname);
    }

    public String getTranorgname() {
        return format(this.bean.getTranorgname());
    }

    public void setTransopername(String transopername) {
        this.bean.setTransopername(transopername);
    }

    public String getTransopername() {
        return format(this.bean.getTransopername());
    }

    public void setTransstat(String transstat) {
        this.bean.setTransstat(transstat);
    }

    public String getTransstat() {
        return format(this.bean.getTransstat());
    }

    //format the return string
    public String toString() {
        // Builds one line per field in the shape name : label = [value], each ending in a newline
        // and using the formatted getters; for example, an appdataid of 42 gives the line
        // appdataid : 应用数据Id = [42] if format leaves it unchanged. The bpelList contents are not
        // included.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("appdataid" + " : " + "应用数据Id"
                + " = [" + getAppdataid() + "]" + nStr);
        sb.append("bpelid" + " : " + "BPELId"
                + " = [" + getBpelid() + "]" + nStr);
        sb.append("bpelnodeid" + " : " + "BPEL节点Id"
                + " = [" + getBpelnodeid() + "]" + nStr);
        sb.append("bpelnodename" + " : " + "BPEL节点名称"
                + " = [" + getBpelnodename() + "]" + nStr);
        sb.append("dielinedate" + " : " + "节点完成限期"
                + " = [" + getDielinedate() + "]" + nStr);
        sb.append("finishtime" + " : " + "完成时间"
                + " = [" + getFinishtime() + "]" + nStr);
        sb.append("tranoperid" + " : " + "待办人账户Id"
                + " = [" + getTranoperid() + "]" + nStr);
        sb.append("tranorgid" + " : " + "待办组织机构ID"
                + " = [" + getTranorgid() + "]" + nStr);
        sb.append("tranorgname" + " : " + "待办组织机构名称"
                + " = [" + getTranorgname() + "]" + nStr);
        sb.append("transopername" + " : " + "待办人姓名"
                + " = [" + getTransopername() + "]" + nStr);
        sb.append("transstat" + " : " + "办理状态"
                + " = [" + getTransstat() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Always reports valid, so no field is checked before the form is accepted.
     */
    public boolean isValid() {
        return true;
    }
}
