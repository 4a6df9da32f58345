/*
 * Carries one row of the message-type/push-method link: a message type ID, a push method ID, its
 * name and a config value. Setters store raw strings, while getters and toString() pass each value
 * through the inherited format() before handing it out. MsgtppushDAO fills these forms from query
 * rows and reads them back to bind statement parameters.
 */
package org.solvelor.application.console.msgtppush.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 消息类型推送方式(adm_msg_typepush)值对象. Getters return format() of the stored value.
 */
public class MsgtppushForm extends AbstractForm {

    private String msgtpid;//消息类型ID
    private String pushtpId;//推送方式ID
    private String pushtpName;//推送方式名称
    private String confvalue;//配置值

    public void setMsgtpid(String msgtpid) {
        this.msgtpid = msgtpid;
    }

    public String getMsgtpid() {
        return format(msgtpid);
    }

    public void setPushtpId(String pushtpId) {
        this.pushtpId = pushtpId;
    }

    public String getPushtpId() {
        return format(pushtpId);
    }

    /**
     * pushtpName has no getter, so it is only set from query results and read back through
     * format() inside toString().
     */
    public void setPushtpName(String pushtpName) {
        this.pushtpName = pushtpName;
    }

    public void setConfvalue(String confvalue) {
        this.confvalue = confvalue;
    }

    public String getConfvalue() {
        return format(confvalue);
    }

    /**
     * One "code : label = [value]" line per field, each ending in "\n".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("msgtpid : 消息类型ID = [" + getMsgtpid() + "]" + nStr);
        sb.append("pushtpId : 推送方式ID = [" + getPushtpId() + "]" + nStr);
        sb.append("pushtpName : 推送方式名称 = [" + format(pushtpName) + "]" + nStr);
        sb.append("confvalue : 配置值 = [" + getConfvalue() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Accepts every form; no field is checked.
     */
    public boolean isValid() {
        return true;
    }
}
