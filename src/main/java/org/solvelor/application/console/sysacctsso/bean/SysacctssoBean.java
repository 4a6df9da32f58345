/*
 * Holds one record linking an SSO account to a registered system and to that system's own operator
 * account, as seven String fields reached only through paired setters and getters. Nothing is
 * validated, trimmed or converted: each setter stores its argument as given, null included, and
 * each getter returns it unchanged. The class implements Serializable and keeps only String
 * fields, so an instance can be written out as is.
 */
package org.solvelor.application.console.sysacctsso.bean;

import java.io.Serializable;

/**
 * 注册系统用户对应关系
 */
public class SysacctssoBean implements Serializable {
    /**SSO帐户ID*/
    private String ssoacctid; 
    /**系统ID*/
    private String sysid; 
    /**帐户代码*/
    private String acctcd; 
    /**本系统帐户ID*/
    private String operid; 
    /**帐户名称*/
    private String acctnm; 
    /**数字签名证书*/
    private String pkikey; 
    /**有效性*/
    private String enabled; 

    
    public SysacctssoBean() {
        super();
    }

    /**
     * SSO帐户ID
     */
    public void setSsoacctid(String ssoacctid) {
        this.ssoacctid = ssoacctid;
    }

    /**
     * SSO帐户ID
     */
    public String getSsoacctid() {
        return ssoacctid;
    }

    /**
     * 系统ID
     */
    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    /**
     * 系统ID
     */
    public String getSysid() {
        return sysid;
    }

    /**
     * 帐户代码
     */
    public void setAcctcd(String acctcd) {
        this.acctcd = acctcd;
    }

    /**
     * 帐户代码
     */
    public String getAcctcd() {
        return acctcd;
    }

    /**
     * 本系统帐户ID
     */
    public void setOperid(String operid) {
        this.operid = operid;
    }

    /**
     * 本系统帐户ID
     */
    public String getOperid() {
        return operid;
    }

    /**
     * 帐户名称
     */
    public void setAcctnm(String acctnm) {
        this.acctnm = acctnm;
    }

    /**
     * 帐户名称
     */
    public String getAcctnm() {
        return acctnm;
    }

    /**
     * 数字签名证书
     */
    public void setPkikey(String pkikey) {
        this.pkikey = pkikey;
    }

    /**
     * 数字签名证书
     */
    public String getPkikey() {
        return pkikey;
    }

    /**
     * 有效性
     */
    public void setEnabled(String enabled) {
        // Stored as a raw string; this class does not check it against any set of allowed codes,
        // so interpreting the value is left to callers.
        this.enabled = enabled;
    }

    /**
     * 有效性
     */
    public String getEnabled() {
        return enabled;
    }

}
