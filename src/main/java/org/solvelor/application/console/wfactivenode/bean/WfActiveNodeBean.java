/*
 * Carries one row of active-node data as ten String fields with plain getters and setters. Nothing
 * is validated, converted or derived, so whatever a caller sets is returned unchanged.
 */
package org.solvelor.application.console.wfactivenode.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so an instance can go through Java
 * serialization as it is.
 */
public class WfActiveNodeBean implements Serializable
{
    private String acnodeid; //流程活动节点ID
    private String wfinstid; //流程实例化ID
    private String wfnodeid; //节点ID
    private String nodestatId; //节点状态ID
    private String upnodeid; //上一节点ID
    private String upnodeacid; //上一节点活动节点ID
    /**
     * The three task times are kept as text, so no date format is parsed or checked here; ordering
     * or comparing them is left to the caller.
     */
    private String taskadvicetime; //任务通知时间
    private String taskaccepttime; //任务领取时间
    private String taskcommittime; //任务提交时间
    private String chgdatapri; //数据修改标记

    /**
     * Leaves every field null until its setter runs.
     */
    public WfActiveNodeBean()
    {
    }

  
  /**
   * Each setter stores its argument as given, null or empty included.
   */
  public void setAcnodeid(String acnodeid) {
    this.acnodeid = acnodeid;
  }

  public String getAcnodeid() {
    return acnodeid;
  }

  public void setWfinstid(String wfinstid) {
    this.wfinstid = wfinstid;
  }

  public String getWfinstid() {
    return wfinstid;
  }

  public void setWfnodeid(String wfnodeid) {
    this.wfnodeid = wfnodeid;
  }

  public String getWfnodeid() {
    return wfnodeid;
  }

  public void setNodestatId(String nodestatId) {
    this.nodestatId = nodestatId;
  }

  public String getNodestatId() {
    return nodestatId;
  }

  public void setUpnodeid(String upnodeid) {
    this.upnodeid = upnodeid;
  }

  public String getUpnodeid() {
    return upnodeid;
  }

  public void setUpnodeacid(String upnodeacid) {
    this.upnodeacid = upnodeacid;
  }

  public String getUpnodeacid() {
    return upnodeacid;
  }

  public void setTaskadvicetime(String taskadvicetime) {
    this.taskadvicetime = taskadvicetime;
  }

  public String getTaskadvicetime() {
    return taskadvicetime;
  }

  public void setTaskaccepttime(String taskaccepttime) {
    this.taskaccepttime = taskaccepttime;
  }

  public String getTaskaccepttime() {
    return taskaccepttime;
  }

  public void setTaskcommittime(String taskcommittime) {
    this.taskcommittime = taskcommittime;
  }

  public String getTaskcommittime() {
    return taskcommittime;
  }

  public void setChgdatapri(String chgdatapri) {
    this.chgdatapri = chgdatapri;
  }

  public String getChgdatapri() {
    return chgdatapri;
  }
}
