/*
 * A form that wraps one ScheduleBean and exposes each of its fields through matching accessors, so
 * that form-binding code can fill and read a schedule record. Setters write straight into the
 * wrapped bean; getters read from it and pass the value through the inherited format method before
 * returning it. A separate CodeBean holds the enabled name, and a list field carries a set of
 * schedules, exposed as scheduleList. toString dumps every formatted value, and isValid accepts
 * any state.
 */
package org.solvelor.application.epb.schedule.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>Title: 调度信息Form</p>
 */
public class ScheduleForm extends AbstractForm {

    /**
     * Created eagerly so the field setters can run before setbean is ever called; the delegating
     * setters and getters below all go through this reference.
     */
    private ScheduleBean bean = new ScheduleBean();

    /**
     * Kept apart from the bean: setEnabled does not touch it, so the enabled value and the enabled
     * name can be set to values that do not match.
     */
    private CodeBean enabledNameBean = new CodeBean();

    /**
     * Raw ArrayList with no element type, so the compiler does not check what it holds; it is
     * exposed only through setScheduleList and getScheduleList.
     */
    private ArrayList al = new ArrayList();

    /**
     * Constructor for the ScheduleForm object
     */
    public ScheduleForm() {
    }

    public void setScheduleList(ArrayList al) {
        // The caller's list is assigned by reference, so later changes the caller makes to that
        // list show through getScheduleList.
        this.al = al;
    }

    public ArrayList getScheduleList() {
        return al;
    }

    /**
     * Replaces the wrapped bean, so later field setters write into the new one and values set
     * before the swap are not carried over; passing null makes every delegating accessor throw
     * NullPointerException.
     */
    public void setbean(ScheduleBean bean) {
        this.bean = bean;
    }

    /**
     * Returns the live wrapped bean rather than a copy, so callers see the raw values without
     * format applied, and changes made through it show up in the form's getters.
     */
    public ScheduleBean getbean() {
        return bean;
    }

    /**
     * @param scheduleID java.lang.String
     */
    public void setScheduleID(String scheduleID) {
        // The setters store the value unformatted; format is applied only when a getter reads the
        // value.
        bean.setScheduleID(scheduleID);
    }

    /**
     * @return java.lang.String
     */
    public String getScheduleID() {
        // Each getter reads the current wrapped bean and returns the result of format, so it can
        // differ from the raw value held by getbean.
        return format(bean.getScheduleID());
    }

    /**
     * @param schedulenm java.lang.String
     */
    public void setSchedulenm(String schedulenm) {
        bean.setSchedulenm(schedulenm);
    }

    /**
     * @return java.lang.String
     */
    public String getSchedulenm() {
        return format(bean.getSchedulenm());
    }

    /**
     * @param comm java.lang.String
     */
    public void setComm(String comm) {
        bean.setComm(comm);
    }

    /**
     * @return java.lang.String
     */
    public String getComm() {
        return format(bean.getComm());
    }

    /**
     * @param runBegintime java.lang.String
     */
    public void setRunBegintime(String runBegintime) {
        bean.setRunBegintime(runBegintime);
    }

    /**
     * @return java.lang.String
     */
    public String getRunBegintime() {
        return format(bean.getRunBegintime());
    }

    /**
     * @param interval java.lang.String
     */
    public void setInterval(String interval) {
        bean.setInterval(interval);
    }

    /**
     * @return java.lang.String
     */
    public String getInterval() {
        return format(bean.getInterval());
    }

    /**
     * @param execcnt java.lang.String
     */
    public void setExeccnt(String execcnt) {
        bean.setExeccnt(execcnt);
    }

    /**
     * @return java.lang.String
     */
    public String getExeccnt() {
        return format(bean.getExeccnt());
    }

    /**
     * @param what java.lang.String
     */
    public void setWhat(String what) {
        bean.setWhat(what);
    }

    /**
     * @return java.lang.String
     */
    public String getWhat() {
        return format(bean.getWhat());
    }

    /**
     * @param crtuserid java.lang.String
     */
    public void setCrtuserid(String crtuserid) {
        bean.setCrtuserid(crtuserid);
    }

    /**
     * @return java.lang.String
     */
    public String getCrtuserid() {
        return format(bean.getCrtuserid());
    }

    /**
     * @param crtusernm java.lang.String
     */
    public void setCrtusernm(String crtusernm) {
        bean.setCrtusernm(crtusernm);
    }

    /**
     * @return java.lang.String
     */
    public String getCrtusernm() {
        return format(bean.getCrtusernm());
    }

    /**
     * @param lastexectime java.lang.String
     */
    public void setLastexectime(String lastexectime) {
        bean.setLastexectime(lastexectime);
    }

    /**
     * @return java.lang.String
     */
    public String getLastexectime() {
        return format(bean.getLastexectime());
    }

    /**
     * @param execuserid java.lang.String
     */
    public void setExecuserid(String execuserid) {
        bean.setExecuserid(execuserid);
    }

    /**
     * @return java.lang.String
     */
    public String getExecuserid() {
        return format(bean.getExecuserid());
    }

    /**
     * @param execusernm java.lang.String
     */
    public void setExecusernm(String execusernm) {
        bean.setExecusernm(execusernm);
    }

    /**
     * @return java.lang.String
     */
    public String getExecusernm() {
        return format(bean.getExecusernm());
    }

    /**
     * @param enabled java.lang.String
     */
    public void setEnabled(String enabled) {
        bean.setEnabled(enabled);
    }

    /**
     * @return java.lang.String
     */
    public String getEnabled() {
        return format(bean.getEnabled());
    }

    /**
     * @param enabledName java.lang.String
     */
    public void setEnabledName(String enabledName) {
        // Stored as the name of the CodeBean, not in the wrapped ScheduleBean.
        enabledNameBean.setName(enabledName);
    }

    /**
     * @return java.lang.String
     */
    public String getEnabledName() {
        return format(enabledNameBean.getName());
    }

    /**
     * Builds fourteen lines, one for each accessor, each shaped as field name, label and the
     * formatted value in square brackets and ending with a newline; for example, a scheduleID of
     * S1 becomes the line "scheduleID : 调度ID = [" + format("S1") + "]".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("scheduleID : 调度ID = [" + getScheduleID() + "]" + nStr);
        sb.append("schedulenm : 调度名称 = [" + getSchedulenm() + "]" + nStr);
        sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
        sb.append("runBegintime : 起始时间 = [" + getRunBegintime() + "]" + nStr);
        sb.append("interval : 间隔时间 = [" + getInterval() + "]" + nStr);
        sb.append("execcnt : 运行次数 = [" + getExeccnt() + "]" + nStr);
        sb.append("what : 运行程序 = [" + getWhat() + "]" + nStr);
        sb.append("crtuserid : 创建用户ID = [" + getCrtuserid() + "]" + nStr);
        sb.append("crtusernm : 创建用户姓名 = [" + getCrtusernm() + "]" + nStr);
        sb.append("lastexectime : 最新运行时间 = [" + getLastexectime() + "]" + nStr);
        sb.append("execuserid : 运行用户ID = [" + getExecuserid() + "]" + nStr);
        sb.append("execusernm : 运行用户姓名 = [" + getExecusernm() + "]" + nStr);
        sb.append("enabled : 有效性 = [" + getEnabled() + "]" + nStr);
        sb.append("enabledName : 有效性名称 = [" + getEnabledName() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Returns true whatever the field values are, so this form never rejects its input.
     */
    public boolean isValid() {
        return true;
    }
}
