/*
 * Serializable holder for one account record that keeps every column as a String behind plain
 * getters and setters. UserForm wraps an instance and delegates its account fields to it.
 */
package org.solvelor.application.epb.user.bean;

import java.io.Serializable;

/**
 * Every field starts as null after the no-arg constructor. No setter checks or converts its
 * argument, so null and empty strings are stored exactly as given.
 */
public class UserBean implements Serializable {

    /**
     * The fixed id keeps previously serialized instances readable; changing it makes them fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 856469218L;

    private String crtoperid; //创建人ID

    private String crtopernm; //创建人名称

    private String crtopersessid; //创建人SESSIONID

    /**
     * This field, expiredate and lstchgtime are plain strings. Their format is whatever the caller
     * supplies, and nothing here parses or compares them.
     */
    private String crttime; //创建时间

    private String email; //电子邮箱

    private String empid; //人员ID

    /**
     * In this package's queries, the value 0 marks a usable record.
     */
    private String enabled; //记录可用性

    private String expiredate; //有效期

    private String lstchgoperid; //最后修改人ID

    private String lstchgopernm; //最后修改人名称

    private String lstchgopersessid; //最后修改人SESSIONID

    private String lstchgtime; //最后修改时间

    private String metadata; //元数据

    /**
     * Stored as given; UserForm.toString prints it along with the other fields.
     */
    private String password; //密码

    private String realName; //帐户真实姓名

    private String sortseq; //排序

    private String userId; //帐户ID

    private String userName; //登陆帐户名

    public UserBean() {
    }

    public void setCrtoperid(String crtoperid) {
        this.crtoperid = crtoperid;
    }

    public String getCrtoperid() {
        return crtoperid;
    }

    public void setCrtopernm(String crtopernm) {
        this.crtopernm = crtopernm;
    }

    public String getCrtopernm() {
        return crtopernm;
    }

    public void setCrtopersessid(String crtopersessid) {
        this.crtopersessid = crtopersessid;
    }

    public String getCrtopersessid() {
        return crtopersessid;
    }

    public void setCrttime(String crttime) {
        this.crttime = crttime;
    }

    public String getCrttime() {
        return crttime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setLstchgoperid(String lstchgoperid) {
        this.lstchgoperid = lstchgoperid;
    }

    public String getLstchgoperid() {
        return lstchgoperid;
    }

    public void setLstchgopernm(String lstchgopernm) {
        this.lstchgopernm = lstchgopernm;
    }

    public String getLstchgopernm() {
        return lstchgopernm;
    }

    public void setLstchgopersessid(String lstchgopersessid) {
        this.lstchgopersessid = lstchgopersessid;
    }

    public String getLstchgopersessid() {
        return lstchgopersessid;
    }

    public void setLstchgtime(String lstchgtime) {
        this.lstchgtime = lstchgtime;
    }

    public String getLstchgtime() {
        return lstchgtime;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setSortseq(String sortseq) {
        this.sortseq = sortseq;
    }

    public String getSortseq() {
        return sortseq;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

}
