package org.solvelor.application.epb.ssotoken.bean;

import java.io.Serializable;

/**
 * Plain holder for one SSO token row. Times are kept as strings, so no format or ordering of
 * begintime and planendtime is checked here.
 */
public class SsoTokenBean implements Serializable {

	/**
	 * Keep this value fixed, or previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1222939743L;
	private String accid; // SSO帐户ID
	private String begintime; // 申请时间
	private String planendtime; // 预计失效时间
	private String sessionid; // 会话ID
	private String token; // 令牌
	private String tokenid; // 令牌ID
	/**
	 * set accid : SSO帐户ID
	 */
	public void setAccid(String accid) {
		this.accid = accid;
	}
	/**
	 * get accid : SSO帐户ID
	 */
	public String getAccid() {
		return this.accid;
	}
	/**
	 * set begintime : 申请时间
	 */
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}
	/**
	 * get begintime : 申请时间
	 */
	public String getBegintime() {
		return this.begintime;
	}
	/**
	 * set planendtime : 预计失效时间
	 */
	public void setPlanendtime(String planendtime) {
		this.planendtime = planendtime;
	}
	/**
	 * get planendtime : 预计失效时间
	 */
	public String getPlanendtime() {
		return this.planendtime;
	}
	/**
	 * set sessionid : 会话ID
	 */
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
	/**
	 * get sessionid : 会话ID
	 */
	public String getSessionid() {
		return this.sessionid;
	}
	/**
	 * set token : 令牌
	 */
	public void setToken(String token) {
		this.token = token;
	}
	/**
	 * get token : 令牌
	 */
	public String getToken() {
		return this.token;
	}
	/**
	 * set tokenid : 令牌ID
	 */
	public void setTokenid(String tokenid) {
		this.tokenid = tokenid;
	}
	/**
	 * get tokenid : 令牌ID
	 */
	public String getTokenid() {
		return this.tokenid;
	}

}
