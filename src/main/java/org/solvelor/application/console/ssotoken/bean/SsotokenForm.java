/*
 * Gathers a token record and related user, status-name, system registration and system account
 * fields into one flat set of properties for the console. Each property setter writes into one of
 * five nested beans that are created with the form. Each property getter reads that bean back
 * through format from AbstractForm, so the form itself holds only those beans and a result list.
 * Because setbean swaps the whole token bean, token values set before that call are lost, and
 * values set afterwards go into the new bean.
 */
package org.solvelor.application.console.ssotoken.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.sysacctsso.bean.SysacctssoBean;
import org.solvelor.application.console.sysregsso.bean.SysregssoBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class SsotokenForm extends AbstractForm {

    /**
     * Backs the six token properties and starts as an empty bean, so the delegating accessors have
     * a target before setbean is ever called.
     */
    private SsotokenBean bean = new SsotokenBean();

    private UserBean userBean = new UserBean();

    /**
     * Only its name is used here, exposed as the enabledName property.
     */
    private CodeBean enabledNameBean = new CodeBean();

    /**
     * Carries only syscd and sysnm for this form.
     */
    private SysregssoBean sysregssoBean = new SysregssoBean();

    /**
     * Carries the seven account properties from ssoacctid through enabled.
     */
    private SysacctssoBean sysacctssoBean = new SysacctssoBean();

    /**
     * Raw, untyped list for the token list view; it starts empty and is replaced by
     * setSsotokenList, not copied, so the caller's list and this field are the same object.
     */
    private ArrayList al = new ArrayList();
    
    
    public void setSsotokenList(final ArrayList al) {
        this.al = al;
    }

    public ArrayList getSsotokenList() {
        return this.al;
    }
 
    /**
     * Later token getters and setters act on the given bean; passing null makes them throw
     * NullPointerException.
     */
    public void setbean(final SsotokenBean bean) {
        this.bean = bean;
    }

    public SsotokenBean getbean() {
        return this.bean;
    }

    public void setToken(String token) {
        bean.setToken(token);
    }

    public String getToken() {
        // Token getters return format applied to the stored value; getbean().getToken() gives the
        // value exactly as stored.
        return format(bean.getToken());
    }
    public void setBegintime(String begintime) {
        bean.setBegintime(begintime);
    }

    public String getBegintime() {
        return format(bean.getBegintime());
    }
    public void setPlanendtime(String planendtime) {
        bean.setPlanendtime(planendtime);
    }

    public String getPlanendtime() {
        return format(bean.getPlanendtime());
    }
    public void setSessionid(String sessionid) {
        bean.setSessionid(sessionid);
    }

    public String getSessionid() {
        return format(bean.getSessionid());
    }
    public void setTokenid(String tokenid) {
        bean.setTokenid(tokenid);
    }

    public String getTokenid() {
        return format(bean.getTokenid());
    }
    /**
     * accid lives in the token bean and is separate from ssoacctid in the account bean, so setting
     * one does not change the other.
     */
    public void setAccid(String accid) {
        bean.setAccid(accid);
    }

    public String getAccid() {
        return format(bean.getAccid());
    }

    /**
     * User name and real name are the only UserBean fields reachable through this form.
     */
    public void setUserName(String userName) {
        userBean.setUserName(userName);
    }

    public String getUserName() {
        return format(userBean.getUserName());
    }

    public void setRealName(String realName) {
        userBean.setRealName(realName);
    }

    public String getRealName() {
        return format(userBean.getRealName());
    }

    public void setEnabledName(String enabledName) {
        enabledNameBean.setName(enabledName);
    }

    public String getEnabledName() {
        return format(enabledNameBean.getName());
    }

    public void setSyscd(String syscd) {
        sysregssoBean.setSyscd(syscd);
    }

    public String getSyscd() {
        return format(sysregssoBean.getSyscd());
    }

    public void setSysnm(String sysnm) {
        sysregssoBean.setSysnm(sysnm);
    }

    public String getSysnm() {
        return format(sysregssoBean.getSysnm());
    }

    public void setSsoacctid(String ssoacctid) {
        sysacctssoBean.setSsoacctid(ssoacctid);
    }

    public String getSsoacctid() {
        return format(sysacctssoBean.getSsoacctid());
    }

    public void setSysid(final String sysid) {
        sysacctssoBean.setSysid(sysid);
    }

    public String getSysid() {
        return format(sysacctssoBean.getSysid());
    }

    public void setAcctcd(String acctcd) {
        sysacctssoBean.setAcctcd(acctcd);
    }

    public String getAcctcd() {
        return format(sysacctssoBean.getAcctcd());
    }

    public void setOperid(String operid) {
        sysacctssoBean.setOperid(operid);
    }

    public String getOperid() {
        return format(sysacctssoBean.getOperid());
    }

    public void setAcctnm(String acctnm) {
        sysacctssoBean.setAcctnm(acctnm);
    }

    public String getAcctnm() {
        return format(sysacctssoBean.getAcctnm());
    }

    public void setPkikey(String pkikey) {
        sysacctssoBean.setPkikey(pkikey);
    }

    public String getPkikey() {
        return format(sysacctssoBean.getPkikey());
    }

    public void setEnabled(String enabled) {
        sysacctssoBean.setEnabled(enabled);
    }

    public String getEnabled() {
        return format(sysacctssoBean.getEnabled());
    }

    /**
     * Builds one line per property in the form name : label = [value], in field order, for all
     * eighteen properties. Each value comes from its getter, so it has already gone through
     * format.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("token"+" : "+"令牌"+" = [" + getToken() + "]"+nStr);
        sb.append("begintime"+" : "+"申请时间"+" = [" + getBegintime() + "]"+nStr);
        sb.append("planendtime"+" : "+"预计失效时间"+" = [" + getPlanendtime() + "]"+nStr);
        sb.append("sessionid"+" : "+"会话ID"+" = [" + getSessionid() + "]"+nStr);
        sb.append("tokenid"+" : "+"令牌ID"+" = [" + getTokenid() + "]"+nStr);
        sb.append("accid"+" : "+"SSO帐户ID"+" = [" + getAccid() + "]"+nStr);
        sb.append("userName"+" : "+"登陆用户名"+" = [" + getUserName() + "]"+nStr);
        sb.append("realName"+" : "+"用户真实姓名"+" = [" + getRealName() + "]"+nStr);
        sb.append("enabledName"+" : "+"有效性名称"+" = [" + getEnabledName() + "]"+nStr);
        sb.append("syscd"+" : "+"系统代码"+" = [" + getSyscd() + "]"+nStr);
        sb.append("sysnm"+" : "+"系统名称"+" = [" + getSysnm() + "]"+nStr);
        sb.append("ssoacctid"+" : "+"SSO帐户ID"+" = [" + getSsoacctid() + "]"+nStr);
        sb.append("sysid"+" : "+"系统ID"+" = [" + getSysid() + "]"+nStr);
        sb.append("acctcd"+" : "+"帐户代码"+" = [" + getAcctcd() + "]"+nStr);
        sb.append("operid"+" : "+"用户ID"+" = [" + getOperid() + "]"+nStr);
        sb.append("acctnm"+" : "+"帐户名称"+" = [" + getAcctnm() + "]"+nStr);
        sb.append("pkikey"+" : "+"数字签名证书"+" = [" + getPkikey() + "]"+nStr);
        sb.append("enabled"+" : "+"有效性"+" = [" + getEnabled() + "]"+nStr);
        return sb.toString();
    }

    /**
     * 有效性检查，当前不做任何检查，始终返回 true。
     */
    public boolean isValid() {
        return true;
    }
}
