/*
 * Holds one send-queue record as ten String fields, each with a plain getter and setter that store
 * and return the value unchanged, with no checks. Nulls, empty text and any format of time or
 * count are all accepted. The class implements Serializable, so a record can go through standard
 * Java serialization. SendqueueForm wraps one instance and reads these getters when it shows
 * values on screen.
 */
package org.solvelor.application.atc.sendqueue.bean;

import java.io.Serializable;

/**
 * Every field is a String, even the count and the times, so parsing and comparison are left to
 * whoever reads the record.
 */
public class SendqueueBean implements Serializable {
	
	/** 发送队列ID */
	private String sendqueueid;
	/** 传送对象描述 */
	private String queueobjdesc;
	/** 进入队列时间 */
	private String submittime;
	/** 重发次数 */
	private String resendcnt;
	/** 上次尝试发送时间 */
	private String lstsendtime;
	/** 预计发送时间 */
	private String thissendtime;
	/** 发送成功标记 */
	private String successmk;
	/** 定时发送时间 */
	private String timing;
	/** From地址代码 */
	private String fromaddrcd;
	/** To地址代码 */
	private String toaddrcd;	

	public void setSendqueueid(String sendqueueid){
		this.sendqueueid = sendqueueid;
	}
	
	public String getSendqueueid(){
		return this.sendqueueid;
	}
	
	public void setQueueobjdesc(String queueobjdesc){
		this.queueobjdesc = queueobjdesc;
	}
	
	public String getQueueobjdesc(){
		return this.queueobjdesc;
	}
	
	public void setSubmittime(String submittime){
		this.submittime = submittime;
	}
	
	public String getSubmittime(){
		return this.submittime;
	}
	
	/**
	 * The resend count is kept as text. Converting it to a number, and handling null or
	 * non-numeric input, is left to the caller.
	 */
	public void setResendcnt(String resendcnt){
		this.resendcnt = resendcnt;
	}
	
	public String getResendcnt(){
		return this.resendcnt;
	}
	
	public void setLstsendtime(String lstsendtime){
		this.lstsendtime = lstsendtime;
	}
	
	public String getLstsendtime(){
		return this.lstsendtime;
	}
	
	public void setThissendtime(String thissendtime){
		this.thissendtime = thissendtime;
	}
	
	public String getThissendtime(){
		return this.thissendtime;
	}
	
	public void setSuccessmk(String successmk){
		this.successmk = successmk;
	}
	
	public String getSuccessmk(){
		return this.successmk;
	}
	
	/**
	 * The scheduled time is stored as given, with no parsing, so its format depends only on what
	 * the caller passes in.
	 */
	public void setTiming(String timing){
		this.timing = timing;
	}
	
	public String getTiming(){
		return this.timing;
	}
	
	public void setFromaddrcd(String fromaddrcd){
		this.fromaddrcd = fromaddrcd;
	}
	
	public String getFromaddrcd(){
		return this.fromaddrcd;
	}
	
	public void setToaddrcd(String toaddrcd){
		this.toaddrcd = toaddrcd;
	}
	
	public String getToaddrcd(){
		return this.toaddrcd;
	}

}
