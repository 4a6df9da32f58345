/*
 * Holds one message record as eight plain String fields: the message ID, the sender and receiver
 * user IDs, the send time, the read mark, the read time, the title and the body. The class is
 * Serializable, and each field has only a getter and a setter.
 */
package org.solvelor.application.console.message.bean;

import java.io.Serializable;

/**
 * 消息表
 */

public class MessageBean implements Serializable {
	//消息ID
	private String msgid;
	//发送用户ID
	private String sndoperid;
	//接受用户ID
	private String rcvoperid;
	//发送时间
	private String sndtime;
	//阅读标记
	private String readmk;
	//阅读时间
	private String readtime;
	//消息标题
	private String msgtitle;
	//消息
	private String msgbody;

    /**
     * Setters store the value as given, with no parsing or checks. Times and the read mark
     * therefore stay as whatever strings the caller supplies, null included, and getters hand them
     * back unchanged.
     */
    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgid() {
        return msgid;
    }
    public void setSndoperid(String sndoperid) {
        this.sndoperid = sndoperid;
    }

    public String getSndoperid() {
        return sndoperid;
    }
    public void setRcvoperid(String rcvoperid) {
        this.rcvoperid = rcvoperid;
    }

    public String getRcvoperid() {
        return rcvoperid;
    }
    public void setSndtime(String sndtime) {
        this.sndtime = sndtime;
    }

    public String getSndtime() {
        return sndtime;
    }
    public void setReadmk(String readmk) {
        this.readmk = readmk;
    }

    public String getReadmk() {
        return readmk;
    }
    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public String getReadtime() {
        return readtime;
    }
    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public String getMsgtitle() {
        return msgtitle;
    }
    public void setMsgbody(String msgbody) {
        this.msgbody = msgbody;
    }

    public String getMsgbody() {
        return msgbody;
    }

}
