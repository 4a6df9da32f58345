/*
 * Serializable holder for one registration record's twelve String fields: creator, last-modifier,
 * time, enabled flag and system code, ID and name. Accessors store and return values unchanged,
 * with no conversion, validation or null handling. SysRegSsoForm wraps one instance and formats
 * the values it reads from it.
 */
package org.solvelor.application.epb.sysregsso.bean;

import java.io.Serializable;

/**
 *系统注册表bean
 */
public class SysRegSsoBean implements Serializable{
    
    /**
     * Fixed so that serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1931084621L;
    
    /**创建人ID*/
    private String crtoperid;
    
    /**创建人名称*/
    private String crtopernm;
    
    /**创建人SESSIONID*/
    private String crtopersessid;
    
    /**创建时间*/
    private String crttime;
    
    /**有效性*/
    private String enabled;
    
    /**最后修改人ID*/
    private String lstchgoperid;
    
    /**最后修改人名称*/
    private String lstchgopernm;
    
    /**最后修改人SESSIONID*/
    private String lstchgopersessid;
    
    /**最后修改时间*/
    private String lstchgtime;
    
    /**系统代码*/
    private String syscd;
    
    /**系统ID*/
    private String sysid;
    
    /**系统名称*/
    private String sysnm; 
    
    /**
     * Setters accept null and any text; formatting happens only in the SysRegSsoForm getters.
     */
    public void setCrtoperid(String crtoperid){
        this.crtoperid = crtoperid;
    }
    
    public String getCrtoperid(){
        return this.crtoperid;
    }
    
    public void setCrtopernm(String crtopernm){
        this.crtopernm = crtopernm;
    }
    
    public String getCrtopernm(){
        return this.crtopernm;
    }
    
    public void setCrtopersessid(String crtopersessid){
        this.crtopersessid = crtopersessid;
    }
    
    public String getCrtopersessid(){
        return this.crtopersessid;
    }
    
    /**
     * Times are kept as plain strings, so no date parsing or format check happens here.
     */
    public void setCrttime(String crttime){
        this.crttime = crttime;
    }
    
    public String getCrttime(){
        return this.crttime;
    }
    
    /**
     * SysRegSso.getRegCount filters records on this column by comparing it with a quoted string
     * literal.
     */
    public void setEnabled(String enabled){
        this.enabled = enabled;
    }
    
    public String getEnabled(){
        return this.enabled;
    }
    
    public void setLstchgoperid(String lstchgoperid){
        this.lstchgoperid = lstchgoperid;
    }
    
    public String getLstchgoperid(){
        return this.lstchgoperid;
    }
    
    public void setLstchgopernm(String lstchgopernm){
        this.lstchgopernm = lstchgopernm;
    }
    
    public String getLstchgopernm(){
        return this.lstchgopernm;
    }
    
    public void setLstchgopersessid(String lstchgopersessid){
        this.lstchgopersessid = lstchgopersessid;
    }
    
    public String getLstchgopersessid(){
        return this.lstchgopersessid;
    }
    
    public void setLstchgtime(String lstchgtime){
        this.lstchgtime = lstchgtime;
    }
    
    public String getLstchgtime(){
        return this.lstchgtime;
    }
    
    /**
     * This column is the sort key of getSysRegSsoOrderBySyscd and one of the columns searched by
     * searchSysregsso.
     */
    public void setSyscd(String syscd){
        this.syscd = syscd;
    }
    
    public String getSyscd(){
        return this.syscd;
    }
    
    public void setSysid(String sysid){
        this.sysid = sysid;
    }
    
    public String getSysid(){
        return this.sysid;
    }
    
    /**
     * This column is searched by searchSysregsso and is its sort key.
     */
    public void setSysnm(String sysnm){
        this.sysnm = sysnm;
    }
    
    public String getSysnm(){
        return this.sysnm;
    }
    
}
