/*
 * Holds one mail record as seven plain string fields with get/set pairs. Values are stored exactly
 * as given, with no parsing or checks. The class is Serializable, so an instance can be written
 * out as a whole.
 */
package org.solvelor.application.epb.mail.bean;

import java.io.Serializable;

public class MailBean implements Serializable {

	/**
	 * Fixed so that a serialized instance stays readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = -1540626797L;

	/**
	 * Kept as text. Nothing here parses it as a date or time.
	 */
	private String gentime;

	private String mailcontext;

	private String mailid;

	private String mailtitle;

	private String msgid;

	private String rcvusermailaddr;

	private String sndusermailaddr;

	// set
	public void setGentime(String gentime) {
		this.gentime = gentime;
	}

	// get
	public String getGentime() {
		return gentime;
	}

	// set
	public void setMailcontext(String mailcontext) {
		this.mailcontext = mailcontext;
	}

	// get
	public String getMailcontext() {
		return mailcontext;
	}

	// set
	public void setMailid(String mailid) {
		this.mailid = mailid;
	}

	// get
	public String getMailid() {
		return mailid;
	}

	// set
	public void setMailtitle(String mailtitle) {
		this.mailtitle = mailtitle;
	}

	// get
	public String getMailtitle() {
		return mailtitle;
	}

	// set
	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	// get
	public String getMsgid() {
		return msgid;
	}

	// set
	public void setRcvusermailaddr(String rcvusermailaddr) {
		this.rcvusermailaddr = rcvusermailaddr;
	}

	// get
	public String getRcvusermailaddr() {
		return rcvusermailaddr;
	}

	// set
	public void setSndusermailaddr(String sndusermailaddr) {
		this.sndusermailaddr = sndusermailaddr;
	}

	// get
	public String getSndusermailaddr() {
		return sndusermailaddr;
	}

}
