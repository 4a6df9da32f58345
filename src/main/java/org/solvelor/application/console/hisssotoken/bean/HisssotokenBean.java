/*
 * Serializable holder for the eight string fields of one single sign-on token record, as labelled
 * in HisssotokenForm.toString: token, account id, request time, planned expiry, session id, expiry
 * time, expiry type and tokenid. Accessors store and return values unchanged, null included;
 * HisssotokenForm wraps one instance and applies formatting on read.
 */
package org.solvelor.application.console.hisssotoken.bean;

import java.io.Serializable;

/**
 * <p>Description: 单点登录令牌业务Bean
 * </p>
 */
@SuppressWarnings("serial")
public class HisssotokenBean implements Serializable {
    /**
     * Every field starts null and stays null until its setter is called; no value is checked or
     * trimmed here.
     */
    private String token;
    private String accid;
    private String begintime;
    private String planendtime;
    private String sessionid;
    private String endtime;
    private String endtype;
    private String tokenid;

    public void setToken(String token){
        this.token = token;
    }

    public String getToken(){
        return token;
    }

    public void setAccid(String accid){
        this.accid = accid;
    }

    public String getAccid(){
        return accid;
    }

    public void setBegintime(String begintime){
        this.begintime = begintime;
    }

    public String getBegintime(){
        return begintime;
    }

    public void setPlanendtime(String planendtime){
        this.planendtime = planendtime;
    }

    public String getPlanendtime(){
        return planendtime;
    }

    public void setSessionid(String sessionid){
        this.sessionid = sessionid;
    }

    public String getSessionid(){
        return sessionid;
    }

    public void setEndtime(String endtime){
        this.endtime = endtime;
    }

    public String getEndtime(){
        return endtime;
    }

    public void setEndtype(String endtype){
        this.endtype = endtype;
    }

    public String getEndtype(){
        return endtype;
    }

    public void setTokenid(String tokenid){
        this.tokenid = tokenid;
    }

    public String getTokenid(){
        return tokenid;
    }
}
