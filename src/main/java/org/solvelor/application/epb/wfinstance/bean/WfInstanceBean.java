/*
 * Serializable data holder for one workflow-instance record: seven String fields, each read and
 * written only through its own plain getter and setter. There are no checks, conversions or
 * defaults, so every field stays null until it is set, and the start time and normal-end flag are
 * kept as raw strings.
 */
package org.solvelor.application.epb.wfinstance.bean;

import java.io.Serializable;

public class WfInstanceBean implements Serializable {
	/**
	 * Explicit serial version, which Java serialization uses in place of one computed from the
	 * class shape.
	 */
	private static final long serialVersionUID = -1341561874L;
	private String begintime; /*发起时间*/
	private String gearend; /*是否正常结束*/
	private String initoperid; /*流程发起人ID*/
	private String wfid; /*流程ID*/
	private String wfinstcontext; /*流程实例摘要*/
	private String wfinstdefid; /*实例化定义ID*/
	private String wfinstid; /*流程实例化ID*/
	
	public WfInstanceBean(){
		
	}
	public void setBegintime(String begintime){
		this.begintime = begintime;
	} 
	
	public String getBegintime(){
		return this.begintime;
	} 
	
	public void setGearend(String gearend){
		this.gearend = gearend;
	} 
	
	public String getGearend(){
		return this.gearend;
	} 
	
	public void setInitoperid(String initoperid){
		this.initoperid = initoperid;
	} 
	
	public String getInitoperid(){
		return this.initoperid;
	} 
	
	public void setWfid(String wfid){
		this.wfid = wfid;
	} 
	
	public String getWfid(){
		return this.wfid;
	} 
	
	public void setWfinstcontext(String wfinstcontext){
		this.wfinstcontext = wfinstcontext;
	} 
	
	public String getWfinstcontext(){
		return this.wfinstcontext;
	} 
	
	public void setWfinstdefid(String wfinstdefid){
		this.wfinstdefid = wfinstdefid;
	} 
	
	public String getWfinstdefid(){
		return this.wfinstdefid;
	} 
	
	public void setWfinstid(String wfinstid){
		this.wfinstid = wfinstid;
	} 
	
	public String getWfinstid(){
		return this.wfinstid;
	} 


}
