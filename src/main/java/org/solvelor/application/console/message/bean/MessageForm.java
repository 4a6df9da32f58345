/*
 * Wraps a MessageBean as a form object: each message field's setter writes straight into the bean,
 * and each getter returns the bean's value passed through the inherited format(). Three more beans
 * carry display names that the message record itself lacks: the read-mark name in a CodeBean, and
 * the sender and receiver real names in two UserBeans. A separate list holds several messages for
 * a listing, and toString renders every field, names included, one per line.
 */
package org.solvelor.application.console.message.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class MessageForm extends AbstractForm  {

    /**
     * Created eagerly so that the delegating accessors work before setbean is ever called. Passing
     * null to setbean would make every message getter and setter throw NullPointerException.
     */
    private MessageBean bean = new MessageBean();
    private CodeBean codeBean = new CodeBean();
    private UserBean rcvoperNameBean = new UserBean();
    private UserBean sndoperNameBean = new UserBean();
    /**
     * Raw, untyped list of messages. setMessageList keeps the caller's list object rather than a
     * copy, so later changes made through either reference are seen by both.
     */
    private ArrayList al = new ArrayList();

    public void setMessageList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getMessageList() {
        return this.al;
    }

    /**
     * Replacing the bean redirects all eight message accessors to the new object. The three name
     * beans keep their current values, so any names set earlier stay attached to the form.
     */
    public void setbean(MessageBean bean) {
        this.bean = bean;
    }

    public MessageBean getbean() {
        return this.bean;
    }


    public void setMsgid(String msgid) {
        bean.setMsgid(msgid);
    }
    public String getMsgid() {
        // Getters return the result of format() from the base form rather than the raw field, and
        // setters store their input unformatted.
        return format(bean.getMsgid());
    }
    public void setSndoperid(String sndoperid) {
        bean.setSndoperid(sndoperid);
    }
    public String getSndoperid() {
        return format(bean.getSndoperid());
    }
    public void setRcvoperid(String rcvoperid) {
        bean.setRcvoperid(rcvoperid);
    }
    public String getRcvoperid() {
        return format(bean.getRcvoperid());
    }
    public void setSndtime(String sndtime) {
        bean.setSndtime(sndtime);
    }
    public String getSndtime() {
        return format(bean.getSndtime());
    }
    public void setReadmk(String readmk) {
        bean.setReadmk(readmk);
    }
    public String getReadmk() {
        return format(bean.getReadmk());
    }
    public void setReadtime(String readtime) {
        bean.setReadtime(readtime);
    }
    public String getReadtime() {
        return format(bean.getReadtime());
    }
    public void setMsgtitle(String msgtitle) {
        bean.setMsgtitle(msgtitle);
    }
    public String getMsgtitle() {
        return format(bean.getMsgtitle());
    }
    public void setMsgbody(String msgbody) {
        bean.setMsgbody(msgbody);
    }
    public String getMsgbody() {
        return format(bean.getMsgbody());
    }

    /**
     * The read-mark name lives only in the CodeBean's name and is set independently; it is not
     * looked up or derived from readmk.
     */
    public void setReadmkName(String readmkName) {
        codeBean.setName(readmkName);
    }

    public String getReadmkName() {
        return format(codeBean.getName());
    }
    public void setSndoperName(String sndoperName) {
        sndoperNameBean.setRealName(sndoperName);
    }

    public String getSndoperName() {
        return format(sndoperNameBean.getRealName());
    }
    public void setRcvoperName(String rcvoperName) {
        rcvoperNameBean.setRealName(rcvoperName);
    }

    public String getRcvoperName() {
        return format(rcvoperNameBean.getRealName());
    }

    @Override
    public String toString(){
        // Writes eleven lines, each of the form "field : label = [value]" ending in a newline.
        // Values come from the formatted getters, so each bracketed value is whatever format()
        // returned for that field.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("msgid : "+"消息ID")
            .append(" = [").append(getMsgid()).append("]").append(nStr);
        sb.append("sndoperid : "+"发送用户ID")
            .append(" = [").append(getSndoperid()).append("]").append(nStr);
        sb.append("rcvoperid : "+"接受用户ID")
            .append(" = [").append(getRcvoperid()).append("]").append(nStr);
        sb.append("sndtime : "+"发送时间")
            .append(" = [").append(getSndtime()).append("]").append(nStr);
        sb.append("readmk : "+"阅读标记")
            .append(" = [").append(getReadmk()).append("]").append(nStr);
        sb.append("readtime : "+"阅读时间")
            .append(" = [").append(getReadtime()).append("]").append(nStr);
        sb.append("msgtitle : "+"消息标题")
            .append(" = [").append(getMsgtitle()).append("]").append(nStr);
        sb.append("msgbody : "+"消息")
            .append(" = [").append(getMsgbody()).append("]").append(nStr);
        sb.append("readmkName : "+"阅读标记名称")
            .append(" = [").append(getReadmkName()).append("]").append(nStr);
        sb.append("sndoperName : "+"发送用户真实姓名")
            .append(" = [").append(getSndoperName()).append("]").append(nStr);
        sb.append("rcvoperName : "+"接收用户真实姓名")
            .append(" = [").append(getRcvoperName()).append("]").append(nStr);
        return sb.toString();
    }

    /**
     * Always reports valid, so no field is checked before the form is used.
     */
    public boolean isValid() {
        return true;
    }
}
