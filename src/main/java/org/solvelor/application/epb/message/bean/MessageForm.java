/*
 * Form object that wraps a MessageBean and adds display names from three companion beans: a
 * CodeBean for the read flag's name and two UserBeans for the receiving and sending users' real
 * names, plus a list of messages. Setters write straight into these beans, while every
 * single-value getter passes the stored value through the inherited format() before returning it.
 * toString builds a labelled dump from those getters, and isValid accepts any state.
 */
package org.solvelor.application.epb.message.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class MessageForm extends AbstractForm {

	//data
	private MessageBean bean = new MessageBean();

	//dictionary type bean
	private CodeBean codeBean = new CodeBean();

	//receiving user name
	private UserBean rcvoperNameBean = new UserBean();

	//sending user name
	private UserBean sndoperNameBean = new UserBean();

	//list
	private ArrayList al = new ArrayList();

	//message list
	public void setMessageList(ArrayList al) {
		// Only the reference is stored, so later changes to the caller's list show through
		// getMessageList.
		this.al = al;
	}
	public ArrayList getMessageList() {
		return al;
	}

	//data
	public void setbean(MessageBean bean) {
		// Every message setter and getter below works through this field, so replacing it switches
		// them all to the new object, and a null bean would make them throw.
		this.bean = bean;
	}
	public MessageBean getbean() {
		return bean;
	}


	/**
     * message body
     */
	public void setMsgbody(String msgbody) {
		bean.setMsgbody(msgbody);
	}
	public String getMsgbody() {
		// Callers get the formatted value rather than the raw one; the raw value is still
		// available through getbean().
		return format(bean.getMsgbody());
	}


	/**
     * message id
     */
	public void setMsgid(String msgid) {
		bean.setMsgid(msgid);
	}
	public String getMsgid() {
		return format(bean.getMsgid());
	}


	/**
     * message subject
     */
	public void setMsgtitle(String msgtitle) {
		bean.setMsgtitle(msgtitle);
	}
	public String getMsgtitle() {
		return format(bean.getMsgtitle());
	}


	/**
     * receive user id
     */
	public void setRcvoperid(String rcvoperid) {
		bean.setRcvoperid(rcvoperid);
	}
	public String getRcvoperid() {
		return format(bean.getRcvoperid());
	}


	/**
     * read flag
     */
	public void setReadmk(String readmk) {
		bean.setReadmk(readmk);
	}
	public String getReadmk() {
		return format(bean.getReadmk());
	}


	/**
     * read date
     */
	public void setReadtime(String readtime) {
		bean.setReadtime(readtime);
	}
	public String getReadtime() {
		return format(bean.getReadtime());
	}


	/**
     * send user id
     */
	public void setSndoperid(String sndoperid) {
		bean.setSndoperid(sndoperid);
	}
	public String getSndoperid() {
		return format(bean.getSndoperid());
	}


	/**
     * send date
     */
	public void setSndtime(String sndtime) {
		bean.setSndtime(sndtime);
	}
	public String getSndtime() {
		return format(bean.getSndtime());
	}


    /**
     *readmkName
     *数据字典
     */
    public void setReadmkName(String readmkName) {
    	// The read flag's name lives in codeBean, not in MessageBean, so setbean leaves it
    	// unchanged and nothing here keeps it in step with readmk.
    	codeBean.setName(readmkName);
    }
    public String getReadmkName() {
    	return format(codeBean.getName());
    }


    /**
     *rcvoperName
     *用户信息表用realName
     */
    public void setRcvoperName(String rcvoperName) {
    	// The receiving user's real name is kept apart from rcvoperid in bean, and nothing in this
    	// class links the two.
    	rcvoperNameBean.setRealName(rcvoperName);
    }
    public String getRcvoperName() {
    	return format(rcvoperNameBean.getRealName());
    }


    /**
     *sndoperName
     *用户信息表用realName发送消息用户真实姓名
     */
    public void setSndoperName(String sndoperName) {
    	// The sender's real name is likewise independent of sndoperid, and setbean does not reset
    	// it.
    	sndoperNameBean.setRealName(sndoperName);
    }
    public String getSndoperName() {
    	return format(sndoperNameBean.getRealName());
    }


	public String toString() {

		// Produces eleven lines, one per property, each made of the key, a label and the getter's
		// formatted value in brackets, ending with a newline.
		StringBuffer sb=new StringBuffer();
		String nStr="\n";

		sb.append("msgbody : 消息 = ["+getMsgbody()+"]"+nStr);
		sb.append("msgid : 消息ID = ["+getMsgid()+"]"+nStr);
		sb.append("msgtitle : 消息标题 = ["+getMsgtitle()+"]"+nStr);
		sb.append("rcvoperid : 接受用户ID = ["+getRcvoperid()+"]"+nStr);
		sb.append("readmk : 阅读标记 = ["+getReadmk()+"]"+nStr);
		sb.append("readtime : 阅读时间 = ["+getReadtime()+"]"+nStr);
		sb.append("sndoperid : 发送用户ID = ["+getSndoperid()+"]"+nStr);
		sb.append("sndtime : 发送时间 = ["+getSndtime()+"]"+nStr);
		sb.append("readmkName : 阅读标记名称 = ["+getReadmkName()+"]"+nStr);
		sb.append("rcvoperName : 接收用户真实姓名 = ["+getRcvoperName()+"]"+nStr);
		sb.append("sndoperName : 发送用户真实姓名 = ["+getSndoperName()+"]"+nStr);

		return sb.toString();
	}


	public boolean isValid() {
		// Always returns true, so no field is checked before the form is used.
		return true;
	}
}
