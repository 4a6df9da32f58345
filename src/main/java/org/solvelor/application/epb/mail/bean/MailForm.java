/*
 * Form wrapper that forwards each field setter straight into one MailBean and returns each field
 * through the inherited format call. It also carries a loose list of records for list views.
 * MailXMLForm builds such forms from XML items and reads them back through these getters. That
 * means XML produced from a form carries the formatted values, not the raw bean text.
 */
package org.solvelor.application.epb.mail.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class MailForm extends AbstractForm {

	/**
	 * Created eagerly so that the field setters can run before setbean is ever called.
	 */
	private MailBean bean = new MailBean();

	/**
	 * Raw list with no element type enforced. Callers that build XML from it expect MailForm
	 * elements.
	 */
	private ArrayList al = new ArrayList();

	public void setMailList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getMailList() {
		return al;
	}

	// set
	public void setbean(MailBean bean) {
		this.bean = bean;
	}

	// get
	public MailBean getbean() {
		return bean;
	}

	// set
	public void setGentime(String gentime) {
		bean.setGentime(gentime);
	}

	// get
	public String getGentime() {
		// Every field getter passes the bean value through format. Use getbean() to see the raw
		// stored value.
		return format(bean.getGentime());
	}

	// set
	public void setMailcontext(String mailcontext) {
		bean.setMailcontext(mailcontext);
	}

	// get
	public String getMailcontext() {
		return format(bean.getMailcontext());
	}

	// set
	public void setMailid(String mailid) {
		bean.setMailid(mailid);
	}

	// get
	public String getMailid() {
		return format(bean.getMailid());
	}

	// set
	public void setMailtitle(String mailtitle) {
		bean.setMailtitle(mailtitle);
	}

	// get
	public String getMailtitle() {
		return format(bean.getMailtitle());
	}

	// set
	public void setMsgid(String msgid) {
		bean.setMsgid(msgid);
	}

	// get
	public String getMsgid() {
		return format(bean.getMsgid());
	}

	// set
	public void setRcvusermailaddr(String rcvusermailaddr) {
		bean.setRcvusermailaddr(rcvusermailaddr);
	}

	// get
	public String getRcvusermailaddr() {
		return format(bean.getRcvusermailaddr());
	}

	// set
	public void setSndusermailaddr(String sndusermailaddr) {
		bean.setSndusermailaddr(sndusermailaddr);
	}

	// get
	public String getSndusermailaddr() {
		return format(bean.getSndusermailaddr());
	}

	/**
	 * One labelled line per field, each ending in a newline. The values come from the formatting
	 * getters, not from the raw bean.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("gentime : 生成时间" + " = [" + this.getGentime() + "]" + nStr);
		sb.append("mailcontext : 邮件正文" + " = [" + this.getMailcontext() + "]"
				+ nStr);
		sb.append("mailid : 邮件ID" + " = [" + this.getMailid() + "]" + nStr);
		sb.append("mailtitle : 邮件标题" + " = [" + this.getMailtitle() + "]" + nStr);
		sb.append("msgid : 消息ID" + " = [" + this.getMsgid() + "]" + nStr);
		sb.append("rcvusermailaddr : 接收人邮件地址" + " = ["
				+ this.getRcvusermailaddr() + "]" + nStr);
		sb.append("sndusermailaddr : 发送人邮件地址" + " = ["
				+ this.getSndusermailaddr() + "]" + nStr);

		return sb.toString();
	}

	/**
	 * Accepts any combination of field values, including nulls.
	 */
	public boolean isValid() {
		return true;
	}
}
