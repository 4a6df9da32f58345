/*
 * Holds one user-role assignment as eleven String fields: the user ID, role ID and role source ID,
 * plus the creator's and last modifier's ID, name, session ID and time. Every accessor is a plain
 * get or set with no checks, so nulls and empty strings pass through unchanged.
 */
package org.solvelor.application.epb.userrole.bean;

import java.io.Serializable;

public class UserRoleBean implements Serializable {
  /**
   * The explicit serialVersionUID keeps serialized instances readable after a recompile; changing
   * it makes previously serialized objects fail to deserialize.
   */
  private static final long serialVersionUID = 1462863036L;

  private String crtoperid; //--创建人ID

  private String crtopernm; //--创建人名称

  private String crtopersessid; //--创建人SESSIONID

  /**
   * Times are kept as plain strings; nothing here parses or validates their format, so ordering or
   * comparing them is up to callers.
   */
  private String crttime; //--创建时间

  private String lstchgoperid; //--最后修改人ID

  private String lstchgopernm; //--最后修改人名称

  private String lstchgopersessid; //--最后修改人SESSIONID

  private String lstchgtime; //--最后修改时间

  private String roleId; //--角色ID

  private String rolesourceid; //--角色来源ID

  private String userId; //--用户ID

  /**
   * Setters store the argument as given, with no trimming, defaulting or null checks.
   */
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

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public String getRoleId() {
    return roleId;
  }

  public void setRolesourceid(String rolesourceid) {
    this.rolesourceid = rolesourceid;
  }

  public String getRolesourceid() {
    return rolesourceid;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}
