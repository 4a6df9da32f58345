/*
 * Plain serializable holder for one audit access record: who accessed (operator ID and session
 * ID), when, under which policy, which audited object by ID and name, and the record ID. Every
 * field is a String with a matching getter and setter. Nothing is checked or converted, and all
 * fields start as null.
 */
package org.solvelor.application.epb.resource.bean;

import java.io.Serializable;

/* =========================================================================
 * 描述：审计对象业务对象bean
 * ========================================================================= */
public class ResourceBean implements Serializable {
	
	/**
	 * Fixed serialization version, so serialized instances stay readable only while the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = -145663469L;

	private String accoperid;	  //访问者ID
	private String acctime;	  //访问时间
	private String apid;	  //策略ID
	private String objectid;	  //被审计对象ID
	private String objectname;	  //被审计对象名称
	private String rcdid;	  //记录ID
	private String sessionID;	  //访问者SessionID
	
	public void setAccoperid(String accoperid){
	    this.accoperid = accoperid;
	}
	public String getAccoperid(){
		return  accoperid;
	}
	public void setAcctime(String acctime){
	    this.acctime = acctime;
	}
	public String getAcctime(){
		return  acctime;
	}
	public void setApid(String apid){
	    this.apid = apid;
	}
	public String getApid(){
		return  apid;
	}
	public void setObjectid(String objectid){
	    this.objectid = objectid;
	}
	public String getObjectid(){
		return  objectid;
	}
	public void setObjectname(String objectname){
	    this.objectname = objectname;
	}
	public String getObjectname(){
		return  objectname;
	}
	public void setRcdid(String rcdid){
	    this.rcdid = rcdid;
	}
	public String getRcdid(){
		return  rcdid;
	}
	public void setSessionID(String sessionID){
	    this.sessionID = sessionID;
	}
	public String getSessionID(){
		return  sessionID;
	}		
}
