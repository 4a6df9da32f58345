/*
 * Acts as the screen form for send-queue records. Each setter writes straight into one wrapped
 * SendqueueBean, and each getter reads that bean back through format, inherited from AbstractForm,
 * before returning it. The form also carries a raw list for the list view and a toString that
 * prints all ten formatted values. Replacing the bean through setbean sends every later get and
 * set to the new object.
 */
package org.solvelor.application.atc.sendqueue.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class SendqueueForm extends AbstractForm {

	/**
	 * Created when the form is built, so the field setters work right after construction. Passing
	 * null to setbean would make every later field get or set throw NullPointerException.
	 */
	private SendqueueBean bean = new SendqueueBean();

	/**
	 * Raw list with no element type. The form never reads its entries; it only stores the list and
	 * hands it back.
	 */
	private ArrayList sendqueueList = new ArrayList(); // 画面显示用列表

	public void setSendqueueList(ArrayList sendqueueList) {
		this.sendqueueList = sendqueueList;
	}

	public ArrayList getSendqueueList() {
		return sendqueueList;
	}

	/**
	 * The caller's bean becomes the shared target for all field accessors, so later setters on the
	 * form change that same object.
	 */
	public void setbean(SendqueueBean bean) {
		this.bean = bean;
	}

	/** 获取业务数据Bean */
	public SendqueueBean getbean() {
		// Returns the stored bean itself, whose values have not been through format, unlike the
		// field getters.
		return bean;
	}

	/** 发送队列ID */
	public void setSendqueueid(String sendqueueid) {
		bean.setSendqueueid(sendqueueid);
	}

	public String getSendqueueid() {
		// Each getter passes the stored value through format, so the text shown on screen may
		// differ from what the setter stored.
		return format(bean.getSendqueueid());
	}
	
	/** 传送对象描述 */
	public void setQueueobjdesc(String queueobjdesc) {
		bean.setQueueobjdesc(queueobjdesc);
	}

	public String getQueueobjdesc() {
		return format(bean.getQueueobjdesc());
	}
	
	/** 进入队列时间 */
	public void setSubmittime(String submittime) {
		bean.setSubmittime(submittime);
	}

	public String getSubmittime() {
		return format(bean.getSubmittime());
	}
	
	/** 重发次数 */
	public void setResendcnt(String resendcnt) {
		bean.setResendcnt(resendcnt);
	}

	public String getResendcnt() {
		return format(bean.getResendcnt());
	}
	
	/** 上次尝试发送时间 */
	public void setLstsendtime(String lstsendtime) {
		bean.setLstsendtime(lstsendtime);
	}

	public String getLstsendtime() {
		return format(bean.getLstsendtime());
	}
	
	/** 预计发送时间 */
	public void setThissendtime(String thissendtime) {
		bean.setThissendtime(thissendtime);
	}

	public String getThissendtime() {
		return format(bean.getThissendtime());
	}
	
	/** 发送成功标记 */
	public void setSuccessmk(String successmk) {
		bean.setSuccessmk(successmk);
	}

	public String getSuccessmk() {
		return format(bean.getSuccessmk());
	}
	
	/** 定时发送时间 */
	public void setTiming(String timing) {
		bean.setTiming(timing);
	}

	public String getTiming() {
		return format(bean.getTiming());
	}
	
	/** From地址代码 */
	public void setFromaddrcd(String fromaddrcd) {
		bean.setFromaddrcd(fromaddrcd);
	}

	public String getFromaddrcd() {
		return format(bean.getFromaddrcd());
	}
	
	/** To地址代码 */
	public void setToaddrcd(String toaddrcd) {
		bean.setToaddrcd(toaddrcd);
	}

	public String getToaddrcd() {
		return format(bean.getToaddrcd());
	}

	/** 输出全部字段，每行一个 */
	@Override
	public String toString() {
		// Uses the formatted getters rather than the bean fields, so the output matches what the
		// screen shows. Each line ends with a newline.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("sendqueueid : 发送队列ID = [" + getSendqueueid() + "]" + nStr);
		sb.append("queueobjdesc : 传送对象描述 = [" + getQueueobjdesc() + "]" + nStr);
		sb.append("submittime : 进入队列时间 = [" + getSubmittime() + "]" + nStr);
		sb.append("resendcnt : 重发次数 = [" + getResendcnt() + "]" + nStr);
		sb.append("lstsendtime : 上次尝试发送时间 = [" + getLstsendtime() + "]" + nStr);
		sb.append("thissendtime : 预计发送时间 = [" + getThissendtime() + "]" + nStr);
		sb.append("successmk : 发送成功标记 = [" + getSuccessmk() + "]" + nStr);
		sb.append("timing : 定时发送时间 = [" + getTiming() + "]" + nStr);
		sb.append("fromaddrcd : From地址代码 = [" + getFromaddrcd() + "]" + nStr);
		sb.append("toaddrcd : To地址代码 = [" + getToaddrcd() + "]" + nStr);
		return sb.toString();
	}
	
	/**
	 * Always returns true, so no field is checked here.
	 */
	public boolean isValid() {
		return true;
	}
}
