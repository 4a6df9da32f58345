/*
 * Holds one message as plain strings: its body, id, title, receiving and sending user ids, read
 * flag, and read and send times, each with a matching setter and getter. No value is checked or
 * converted, so times and the flag keep whatever text the caller stored, and fields never set stay
 * null. The fixed serialVersionUID keeps serialized copies compatible as long as the fields stay
 * the same.
 */
package org.solvelor.application.epb.message.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {

	//serial version id for serialization
	private static final long serialVersionUID = 733886818L;


	/**
     * message body
     */
    private String msgbody;

    /**
     * message id
     */
    private String msgid;

    /**
     * message subject
     */
    private String msgtitle;

    /**
     * receive user id
     */
    private String rcvoperid;

    /**
     * read flag
     */
    private String readmk;

    /**
     * read date
     */
    private String readtime;

    /**
     * send user id
     */
    private String sndoperid;

    /**
     * send date
     */
    private String sndtime;

    public void setMsgbody(String msgbody) {
        this.msgbody = msgbody;
    }

    public String getMsgbody() {
        return this.msgbody;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgid() {
        return this.msgid;
    }

    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public String getMsgtitle() {
        return this.msgtitle;
    }

    public void setRcvoperid(String rcvoperid) {
        this.rcvoperid = rcvoperid;
    }

    public String getRcvoperid() {
        return this.rcvoperid;
    }

    /**
     * The read flag is kept as text, and no allowed values are enforced here.
     */
    public void setReadmk(String readmk) {
        this.readmk = readmk;
    }

    public String getReadmk() {
        return this.readmk;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public String getReadtime() {
        return this.readtime;
    }

    public void setSndoperid(String sndoperid) {
        this.sndoperid = sndoperid;
    }

    public String getSndoperid() {
        return this.sndoperid;
    }

    /**
     * The send time is stored as given, with no date parsing or format check.
     */
    public void setSndtime(String sndtime) {
        this.sndtime = sndtime;
    }

    public String getSndtime() {
        return this.sndtime;
    }
}
