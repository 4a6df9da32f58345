/*
 * Plain serializable holder for one backup record: start and end time, backup file name and path,
 * backup type, operator id, user name and execution status. All eight fields are strings with no
 * checks, so null or empty values are stored and returned exactly as given.
 */
package org.solvelor.application.epb.logdbbackup.bean;

import java.io.Serializable;

public class LogdbbackupBean implements Serializable{

	/**
	 * A fixed version id keeps Java serialization from deriving one from the class shape, so
	 * already-serialized records stay readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -1123846887L;

	private String bkbeginTime;
	private String bkendTime;
	private String bkfilenm;
	private String bkfilepath;
	private String bktype;//0: 后台, 1: 手工
	private String operid;
	private String username;
	private String expstatus;

	public void setBkbeginTime(String bkbeginTime){
		this.bkbeginTime = bkbeginTime;
	}

	public String getBkbeginTime(){
		return this.bkbeginTime;
	}

	public void setBkendTime(String bkendTime){
		this.bkendTime = bkendTime;
	}

	public String getBkendTime(){
		return this.bkendTime;
	}

	public void setBkfilenm(String bkfilenm){
		this.bkfilenm = bkfilenm;
	}

	public String getBkfilenm(){
		return this.bkfilenm;
	}

	public void setBkfilepath(String bkfilepath){
		this.bkfilepath = bkfilepath;
	}

	public String getBkfilepath(){
		return this.bkfilepath;
	}

	public void setBktype(String bktype){
		this.bktype = bktype;
	}

	public String getBktype(){
		return this.bktype;
	}

	public void setOperid(String operid){
		this.operid = operid;
	}

	public String getOperid(){
		return this.operid;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public String getUsername(){
		return this.username;
	}

	public void setExpstatus(String expstatus){
		this.expstatus = expstatus;
	}

	public String getExpstatus(){
		return this.expstatus;
	}

}
