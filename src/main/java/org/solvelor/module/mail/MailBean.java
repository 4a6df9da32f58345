package org.solvelor.module.mail;

/**
 * One mail to send: receiver (one address, or several split by "," or ";"), subject and HTML
 * content.
 */
public class MailBean {
	private String receiver;
	private String subject;
	private String content;

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
