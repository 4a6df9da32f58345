package org.solvelor.application.console.wfdefnode.bean;

import java.io.Serializable;

/**
 * Serializable holder for one workflow node definition. Every field, including the flags, IDs and
 * order, is a String and starts null.
 */
public class WfDefNodeBean implements Serializable {
  
  //节点ID
  private String wfnodeid;
  //流程ID
  private String wfid;
  //节点名称
  private String wfnodename;
  //是否被跳过
  private String jumpmark;
  //是否路由节点
  private String routermark;
  //节点顺序
  private String sortseq;
  //应用数据状态ID
  private String appdatastateId;
  //多办理人关系ID
  private String multiopernexusId;
  //节点处理状态类别ID
  private String nodeopercatgoryid;
  //结束节点标记
  private String endnodemark;
  //多数据分支标记
  private String multidatamark;
  //节点代码
  private String nodecd;
  
  /**
   * Leaves every field null until a setter is called.
   */
  public WfDefNodeBean() {
  }
  
  /**
   * 设置 节点ID
   */
  public void setWfnodeid(String wfnodeid) {
    // Setters store the value as given, with no trimming, checks or null handling.
    this.wfnodeid = wfnodeid;
  }
  
  /**
   * 获取 节点ID
   */
  public String getWfnodeid() {
    // Getters return whatever was last set, or null if nothing was.
    return this.wfnodeid;
  }
  /**
   * 设置 流程ID
   */
  public void setWfid(String wfid) {
    this.wfid = wfid;
  }
  
  /**
   * 获取 流程ID
   */
  public String getWfid() {
    return this.wfid;
  }
  /**
   * 设置 节点名称
   */
  public void setWfnodename(String wfnodename) {
    this.wfnodename = wfnodename;
  }
  
  /**
   * 获取 节点名称
   */
  public String getWfnodename() {
    return this.wfnodename;
  }
  /**
   * 设置 是否被跳过
   */
  public void setJumpmark(String jumpmark) {
    this.jumpmark = jumpmark;
  }
  
  /**
   * 获取 是否被跳过
   */
  public String getJumpmark() {
    return this.jumpmark;
  }
  /**
   * 设置 是否路由节点
   */
  public void setRoutermark(String routermark) {
    this.routermark = routermark;
  }
  
  /**
   * 获取 是否路由节点
   */
  public String getRoutermark() {
    return this.routermark;
  }
  /**
   * 设置 节点顺序
   */
  public void setSortseq(String sortseq) {
    // The sort order is text. Compared as strings, "10" comes before "2", so numeric ordering
    // needs parsing.
    this.sortseq = sortseq;
  }
  
  /**
   * 获取 节点顺序
   */
  public String getSortseq() {
    return this.sortseq;
  }
  /**
   * 设置 应用数据状态ID
   */
  public void setAppdatastateId(String appdatastateId) {
    this.appdatastateId = appdatastateId;
  }
  
  /**
   * 获取 应用数据状态ID
   */
  public String getAppdatastateId() {
    return this.appdatastateId;
  }
  /**
   * 设置 多办理人关系ID
   */
  public void setMultiopernexusId(String multiopernexusId) {
    this.multiopernexusId = multiopernexusId;
  }
  
  /**
   * 获取 多办理人关系ID
   */
  public String getMultiopernexusId() {
    return this.multiopernexusId;
  }
  /**
   * 设置 节点处理状态类别ID
   */
  public void setNodeopercatgoryid(String nodeopercatgoryid) {
    this.nodeopercatgoryid = nodeopercatgoryid;
  }
  
  /**
   * 获取 节点处理状态类别ID
   */
  public String getNodeopercatgoryid() {
    return this.nodeopercatgoryid;
  }
  /**
   * 设置 结束节点标记
   */
  public void setEndnodemark(String endnodemark) {
    this.endnodemark = endnodemark;
  }
  
  /**
   * 获取 结束节点标记
   */
  public String getEndnodemark() {
    return this.endnodemark;
  }
  /**
   * 设置 多数据分支标记
   */
  public void setMultidatamark(String multidatamark) {
    this.multidatamark = multidatamark;
  }
  
  /**
   * 获取 多数据分支标记
   */
  public String getMultidatamark() {
    return this.multidatamark;
  }
  /**
   * 设置 节点代码
   */
  public void setNodecd(String nodecd) {
    this.nodecd = nodecd;
  }
  
  /**
   * 获取 节点代码
   */
  public String getNodecd() {
    return this.nodecd;
  }
  
}
