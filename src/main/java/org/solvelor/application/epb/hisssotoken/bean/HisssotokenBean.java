package org.solvelor.application.epb.hisssotoken.bean;

import java.io.Serializable;

/**
 *
 * <p>Title: HisssotokenBean</p>
 *
 */
public class HisssotokenBean implements Serializable {
	
	/**
	 * Fixed version id. Changing it stops beans serialized earlier from deserializing. Every
	 * value, including the times, is a String stored exactly as set.
	 */
	private final static long serialVersionUID = -1545080448L;

	/**
	 * 帐户ID
	 */
  	private String accid ;
	/**
	 * 申请时间
	 */
  	private String begintime ;
	/**
	 * 失效时间
	 */
  	private String endtime ;
	/**
	 * 失效类型
	 */
  	private String endtype ;
	/**
	 * 预计失效时间
	 */
  	private String planendtime ;
	/**
	 * 会话ID
	 */
  	private String sessionid ;
	/**
	 * 令牌
	 */
  	private String token ;
  	private String tokenid ;

	/**
	 * All fields start null. Setters do no checks, so nothing here enforces the format or order of
	 * begintime, planendtime and endtime.
	 */
	public HisssotokenBean() {
		super();
	}
	
	/**
	 * 帐户ID
	 * @param accid
	 */
	public void setAccid(String accid) {
		this.accid = accid;
	}

	/**
	 * 帐户ID
	 * @return String
	 */
	public String getAccid() {
		return this.accid;
	}
	
	/**
	 * 申请时间
	 * @param begintime
	 */
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	/**
	 * 申请时间
	 * @return String
	 */
	public String getBegintime() {
		return this.begintime;
	}
	
	/**
	 * 失效时间
	 * @param endtime
	 */
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	/**
	 * 失效时间
	 * @return String
	 */
	public String getEndtime() {
		return this.endtime;
	}
	
	/**
	 * 失效类型
	 * @param endtype
	 */
	public void setEndtype(String endtype) {
		this.endtype = endtype;
	}

	/**
	 * 失效类型
	 * @return String
	 */
	public String getEndtype() {
		return this.endtype;
	}
	
	/**
	 * 预计失效时间
	 * @param planendtime
	 */
	public void setPlanendtime(String planendtime) {
		this.planendtime = planendtime;
	}

	/**
	 * 预计失效时间
	 * @return String
	 */
	public String getPlanendtime() {
		return this.planendtime;
	}
	
	/**
	 * 会话ID
	 * @param sessionid
	 */
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	/**
	 * 会话ID
	 * @return String
	 */
	public String getSessionid() {
		return this.sessionid;
	}
	
	/**
	 * 令牌
	 * @param token
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * 令牌
	 * @return String
	 */
	public String getToken() {
		return this.token;
	}
	
	public void setTokenid(String tokenid) {
		this.tokenid = tokenid;
	}

	public String getTokenid() {
		return this.tokenid;
	}
	
}
