/*
 * Holds one single-sign-on token record as six plain string fields: token value, request time,
 * planned expiry time, session id, token id and SSO account id. Each field has a getter and a
 * setter. No value is checked, converted or parsed, so the times stay as whatever text the caller
 * sets.
 */
package org.solvelor.application.console.ssotoken.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID declared, so Java serialization uses the default one
 * computed from the class.
 */
public class SsotokenBean implements Serializable {

	/**
	 * 令牌
	 */
	private String token;
	
	/** 申请时间 */
	private String begintime;

	/** 预计失效时间 */
	private String planendtime;

    /** 会话ID */
    private String sessionid;
    
	/** 令牌ID */
	private String tokenid;
	
    /** SSO账户ID */
    private String accid;

    public void setToken(String token) {
        this.token = token; 
    }

    public String getToken() {
        return token;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime; 
    }

    public String getBegintime() {
        return begintime;
    }

    public void setPlanendtime(String planendtime) {
        this.planendtime = planendtime; 
    }

    public String getPlanendtime() {
        return planendtime;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid; 
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid; 
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setAccid(String accid) {
        this.accid = accid; 
    }

    public String getAccid() {
        return accid;
    }

}
