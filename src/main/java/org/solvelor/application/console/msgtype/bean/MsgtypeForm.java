/*
 * Carries one message-type row: ID, code, name, creation mode, a custom flag, a read-mark setting
 * and a dump row limit, all held as strings. Setters store values raw, while getters and
 * toString() return them through the inherited format(). MsgtypeDAO builds one form per query row
 * and reads the getters to bind insert and update parameters.
 */
package org.solvelor.application.console.msgtype.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 消息类型(ADM_MSG_TYPE)值对象. Getters return format() of the stored value.
 */
public class MsgtypeForm extends AbstractForm {

    private String msgtpid;//消息类型ID
    private String msgtpcd;//消息类型代码
    private String msgtpnm;//消息类型名称
    private String crtmode;//创建方式
    private String custombuilt;//定制
    private String setreadmark;//设置已读标记
    /**
     * Held as a String like the other fields, so this form applies no numeric check to it.
     */
    private String dumpmaxrow;//转储最大行数

    public void setMsgtpid(String msgtpid) {
        this.msgtpid = msgtpid;
    }

    public String getMsgtpid() {
        return format(msgtpid);
    }

    public void setMsgtpcd(String msgtpcd) {
        this.msgtpcd = msgtpcd;
    }

    public String getMsgtpcd() {
        return format(msgtpcd);
    }

    public void setMsgtpnm(String msgtpnm) {
        this.msgtpnm = msgtpnm;
    }

    public String getMsgtpnm() {
        return format(msgtpnm);
    }

    public void setCrtmode(String crtmode) {
        this.crtmode = crtmode;
    }

    public String getCrtmode() {
        return format(crtmode);
    }

    public void setCustombuilt(String custombuilt) {
        this.custombuilt = custombuilt;
    }

    public String getCustombuilt() {
        return format(custombuilt);
    }

    public void setSetreadmark(String setreadmark) {
        this.setreadmark = setreadmark;
    }

    public String getSetreadmark() {
        return format(setreadmark);
    }

    public void setDumpmaxrow(String dumpmaxrow) {
        this.dumpmaxrow = dumpmaxrow;
    }

    public String getDumpmaxrow() {
        return format(dumpmaxrow);
    }

    /**
     * One "code : label = [value]" line per field, each ending in "\n".
     */
    public String toString() {
        // Every line uses the getter, so the dump shows the same formatted values that DAO
        // statements bind; MsgtypeDAO embeds this text in its exception messages.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("msgtpid : 消息类型ID = [" + getMsgtpid() + "]" + nStr);
        sb.append("msgtpcd : 消息类型代码 = [" + getMsgtpcd() + "]" + nStr);
        sb.append("msgtpnm : 消息类型名称 = [" + getMsgtpnm() + "]" + nStr);
        sb.append("crtmode : 创建方式 = [" + getCrtmode() + "]" + nStr);
        sb.append("custombuilt : 定制 = [" + getCustombuilt() + "]" + nStr);
        sb.append("setreadmark : 设置已读标记 = [" + getSetreadmark() + "]" + nStr);
        sb.append("dumpmaxrow : 转储最大行数 = [" + getDumpmaxrow() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Always true, so no field is validated before the DAO uses the form.
     */
    public boolean isValid() {
        return true;
    }
}
