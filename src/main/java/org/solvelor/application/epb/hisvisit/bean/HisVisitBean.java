package org.solvelor.application.epb.hisvisit.bean;

import java.io.Serializable;

/**
 * 用户登入登出信息表
 * 
 */
public class HisVisitBean implements Serializable 
{
	// 版本序列ID
	private static final long serialVersionUID = -2137195147L;

	/**
	 * Plain value holder. Every field is a String, and each setter stores whatever it is given,
	 * null included, with no checks or conversion.
	 */
	private  String SessionId;

	private String broswerinfo;

	private String ipaddress;

	/**
	 * Times are kept as text, so no date format is enforced here. Sorting or comparing them only
	 * works if every caller writes the same format.
	 */
	private String logontime;

	private String logouttime;

	private String myqryid;

	private String operid;

	private String opername;

	private String operstat;

	private String osname;

	private String osuser;

	private String rcdid;

	/**
	 * SessionId
	 * @param SessionId
	 */
	public void setSessionId(String SessionId){
		// The capitalised field name does not change the JavaBeans property, which is taken from
		// the accessor names as "sessionId".
		this.SessionId = SessionId;
	}
	
	/**
	 * SessionId
	 * @return SessionId
	 */
	public String getSessionId(){
		return this.SessionId;

	}
	/**
	 * 浏览器信息
	 * @param broswerinfo
	 */
	public void setBroswerinfo(String broswerinfo){
		this.broswerinfo = broswerinfo;
	}
	
	/**
	 * 浏览器信息
	 * @return broswerinfo
	 */
	public String getBroswerinfo(){
		return this.broswerinfo;

	}
	/**
	 * ip地址
	 * @param ipaddress
	 */
	public void setIpaddress(String ipaddress){
		this.ipaddress = ipaddress;
	}
	
	/**
	 * ip地址
	 * @return ipaddress
	 */
	public String getIpaddress(){
		return this.ipaddress;

	}
	/**
	 * 登陆时间
	 * @param logontime
	 */
	public void setLogontime(String logontime){
		this.logontime = logontime;
	}
	
	/**
	 * 登陆时间
	 * @return logontime
	 */
	public String getLogontime(){
		return this.logontime;

	}
	/**
	 * 登出时间
	 * @param logouttime
	 */
	public void setLogouttime(String logouttime){
		this.logouttime = logouttime;
	}
	
	/**
	 * 登出时间
	 * @return logouttime
	 */
	public String getLogouttime(){
		return this.logouttime;

	}
	/**
	 * 我的查询ID
	 * @param myqryid
	 */
	public void setMyqryid(String myqryid){
		this.myqryid = myqryid;
	}
	
	/**
	 * 我的查询ID
	 * @return myqryid
	 */
	public String getMyqryid(){
		return this.myqryid;

	}
	/**
	 * 成功登陆用户ID
	 * @param operid
	 */
	public void setOperid(String operid){
		this.operid = operid;
	}
	
	/**
	 * 成功登陆用户ID
	 * @return operid
	 */
	public String getOperid(){
		return this.operid;

	}
	/**
	 * 登陆用户名
	 * @param opername
	 */
	public void setOpername(String opername){
		this.opername = opername;
	}
	
	/**
	 * 登陆用户名
	 * @return opername
	 */
	public String getOpername(){
		return this.opername;

	}
	/**
	 * 操作状态
	 * @param operstat
	 */
	public void setOperstat(String operstat){
		this.operstat = operstat;
	}
	
	/**
	 * 操作状态
	 * @return operstat
	 */
	public String getOperstat(){
		return this.operstat;

	}
	/**
	 * 操作系统
	 * @param osname
	 */
	public void setOsname(String osname){
		this.osname = osname;
	}
	
	/**
	 * 操作系统
	 * @return osname
	 */
	public String getOsname(){
		return this.osname;

	}
	/**
	 * 操作用户名称
	 * @param osuser
	 */
	public void setOsuser(String osuser){
		this.osuser = osuser;
	}
	
	/**
	 * 操作用户名称
	 * @return osuser
	 */
	public String getOsuser(){
		return this.osuser;

	}
	/**
	 * 记录ID
	 * @param rcdid
	 */
	public void setRcdid(String rcdid){
		this.rcdid = rcdid;
	}
	
	/**
	 * 记录ID
	 * @return rcdid
	 */
	public String getRcdid(){
		return this.rcdid;

	}
 
 
 
}
