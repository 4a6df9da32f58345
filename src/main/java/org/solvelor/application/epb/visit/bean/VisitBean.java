package org.solvelor.application.epb.visit.bean;

import java.io.Serializable;

/**
 * Serializable holder for one visit record. Every field, including the times, is a String with no
 * parsing or validation, and getters return null until set.
 */
public class VisitBean implements Serializable {
	/***********************************************************************
	* VisitBean.java
	*历史检索字段
	***********************************************************************/
	private static final long serialVersionUID = 343857450L;
	
	/******************************以下是已访问历史记录字段**********************************/
	/**
	 * 内部唯一ID
	 */
	private String SessionId;
	
	/**
	 * 浏览器信息
	 */
	private String broswerinfo;
		
	/**
	 * ip地址
	 */
	private String ipaddress;
		
	/**
	 * 登陆时间
	 */
	private String logontime;
		
	/**
	 * 登出时间
	 */
	private String logouttime;
		
	/**
	 * 成功登陆用户ID
	 */
	private String operid;
		
	/**
	 * 登陆用户名
	 */
	private String opername;
		
	/**
	 * 操作状态
	 */
	private String operstat;
		
	/**
	 * 操作系统
	 */
	private String osname;
		
	/**
	 * 操作用户名称
	 */
	private String osuser;
		
	/**
	 * 记录ID
	 */
	private String rcdid;
		
	/******************************以上是已访问历史记录字段**********************************/
	
	/**
	 * 设置内部唯一ID
	 * @param SessionId
	 */
	public void setSessionId(String SessionId){
		// The field is named SessionId, while its accessors use the property name sessionId.
		this.SessionId = SessionId;
	}
	
	/**
	 * 取得内部唯一ID的值
	 * @return 内部唯一ID
	 */
	public String getSessionId(){
		return this.SessionId;
	}
	
	/**
	 * 设置浏览器信息
	 * @param broswerinfo
	 */
	public void setBroswerinfo(String broswerinfo){
		// VisitForm and its toString use the same broswerinfo name, so a rename must change all of
		// them together.
		this.broswerinfo = broswerinfo;
	}
	
	/**
	 * 取得浏览器信息的值
	 * @return 浏览器信息
	 */
	public String getBroswerinfo(){
		return this.broswerinfo;
	}
	
	/**
	 * 设置ip地址
	 * @param ipaddress
	 */
	public void setIpaddress(String ipaddress){
		this.ipaddress = ipaddress;
	}
	
	/**
	 * 取得ip地址的值
	 * @return ip地址
	 */
	public String getIpaddress(){
		return this.ipaddress;
	}
	
	/**
	 * 设置登陆时间
	 * @param logontime
	 */
	public void setLogontime(String logontime){
		// The time is stored as given, with no format check, and logouttime is handled the same
		// way.
		this.logontime = logontime;
	}
	
	/**
	 * 取得登陆时间的值
	 * @return 登陆时间
	 */
	public String getLogontime(){
		return this.logontime;
	}
	
	/**
	 * 设置登出时间
	 * @param logouttime
	 */
	public void setLogouttime(String logouttime){
		this.logouttime = logouttime;
	}
	
	/**
	 * 取得登出时间的值
	 * @return 登出时间
	 */
	public String getLogouttime(){
		return this.logouttime;
	}
	
	/**
	 * 设置成功登陆用户ID
	 * @param operid
	 */
	public void setOperid(String operid){
		this.operid = operid;
	}
	
	/**
	 * 取得成功登陆用户ID的值
	 * @return 成功登陆用户ID
	 */
	public String getOperid(){
		return this.operid;
	}
	
	/**
	 * 设置登陆用户名
	 * @param opername
	 */
	public void setOpername(String opername){
		this.opername = opername;
	}
	
	/**
	 * 取得登陆用户名的值
	 * @return 登陆用户名
	 */
	public String getOpername(){
		return this.opername;
	}
	
	/**
	 * 设置操作状态
	 * @param operstat
	 */
	public void setOperstat(String operstat){
		this.operstat = operstat;
	}
	
	/**
	 * 取得操作状态的值
	 * @return 操作状态
	 */
	public String getOperstat(){
		return this.operstat;
	}
	
	/**
	 * 设置操作系统
	 * @param osname
	 */
	public void setOsname(String osname){
		this.osname = osname;
	}
	
	/**
	 * 取得操作系统的值
	 * @return 操作系统
	 */
	public String getOsname(){
		return this.osname;
	}
	
	/**
	 * 设置操作用户名称
	 * @param osuser
	 */
	public void setOsuser(String osuser){
		this.osuser = osuser;
	}
	
	/**
	 * 取得操作用户名称的值
	 * @return 操作用户名称
	 */
	public String getOsuser(){
		return this.osuser;
	}
	
	/**
	 * 设置记录ID
	 * @param rcdid
	 */
	public void setRcdid(String rcdid){
		// The value is stored unchanged; nothing here checks that it is unique.
		this.rcdid = rcdid;
	}
	
	/**
	 * 取得记录ID的值
	 * @return 记录ID
	 */
	public String getRcdid(){
		return this.rcdid;
	}
	
}
