/*
 * Flattens one workflow node definition for form binding. Node fields are written straight through
 * to a held WfDefNodeBean. The display names and values of coded fields are kept in separate
 * CodeBean holders outside that bean. Every getter passes its raw value through the inherited
 * format method before returning it, and toString builds its dump from those same getters. The
 * form also carries a list of node rows. Swapping the bean with setbean redirects all later
 * node-field reads and writes to the new object.
 */
package org.solvelor.application.console.wfdefnode.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfDefNodeForm extends AbstractForm {
 
  /**
   * Starts as an empty bean so the pass-through setters work on a fresh form. It must stay
   * non-null, since every node-field getter and setter dereferences it.
   */
  private WfDefNodeBean bean = new WfDefNodeBean();
  
  //流程节点类型值
  private CodeBean endnodemarkvalueBean  = new CodeBean();
  
  //多办理人关系名称
  private CodeBean multiopernexusBean  = new CodeBean();
  
  //是否路由节点名称
  private CodeBean routermarkBean  = new CodeBean();
  
  //多数据分支值
  private CodeBean codeBean  = new CodeBean();
  
  //多数据分支名称
  private CodeBean multidatamarknameBean  = new CodeBean();
  
  //节点处理状态类别名称
  private CodeBean nodeopercatgoryBean  = new CodeBean();
  
  //是否能跳过名称
  private CodeBean jumpmarkBean  = new CodeBean();
  
  //流程节点类型名称
  private CodeBean endnodemarkNameBean  = new CodeBean();
  
  //应用数据状态名称
  private CodeBean appdatastateBean  = new CodeBean();
  
  /**
   * Raw list of node rows. It starts empty rather than null, so callers can iterate it before any
   * list has been set.
   */
  private ArrayList al = new ArrayList();
  
  public WfDefNodeForm() {
  }
  
  /**
   * Stores the caller's list object itself, so later changes made by the caller show up here.
   */
  public void setWfDefNodeList(ArrayList al){
    this.al = al;
  }
  
  /**
   * Returns the same list object, not a copy, so edits by the caller change the form's list.
   */
  public ArrayList getWfDefNodeList(){
    return this.al;
  }
  
  /**
   * Replaces the backing bean wholesale. The CodeBean name and value holders are not touched, so
   * they keep whatever was set before. Passing null makes every node-field accessor throw
   * NullPointerException.
   */
  public void setbean(WfDefNodeBean bean){
    this.bean = bean;
  }
  
  public WfDefNodeBean getbean(){
    return this.bean;
  }
  /**
   * 设置 节点ID
   */
  public void setWfnodeid(String wfnodeid) {
    // Writes the raw string straight to the bean; only reads go through format.
    this.bean.setWfnodeid(wfnodeid);
  }
  
  /**
   * 获取 节点ID
   */
  public String getWfnodeid() {
    // Returns the bean value after the inherited format step, so callers see the formatted result
    // rather than necessarily the stored string.
    return format(this.bean.getWfnodeid());
  }
  /**
   * 设置 流程ID
   */
  public void setWfid(String wfid) {
    this.bean.setWfid(wfid);
  }
  
  /**
   * 获取 流程ID
   */
  public String getWfid() {
    return format(this.bean.getWfid());
  }
  /**
   * 设置 节点名称
   */
  public void setWfnodename(String wfnodename) {
    this.bean.setWfnodename(wfnodename);
  }
  
  /**
   * 获取 节点名称
   */
  public String getWfnodename() {
    return format(this.bean.getWfnodename());
  }
  /**
   * 设置 是否被跳过
   */
  public void setJumpmark(String jumpmark) {
    this.bean.setJumpmark(jumpmark);
  }
  
  /**
   * 获取 是否被跳过
   */
  public String getJumpmark() {
    return format(this.bean.getJumpmark());
  }
  /**
   * 设置 是否路由节点
   */
  public void setRoutermark(String routermark) {
    this.bean.setRoutermark(routermark);
  }
  
  /**
   * 获取 是否路由节点
   */
  public String getRoutermark() {
    return format(this.bean.getRoutermark());
  }
  /**
   * 设置 节点顺序
   */
  public void setSortseq(String sortseq) {
    this.bean.setSortseq(sortseq);
  }
  
  /**
   * 获取 节点顺序
   */
  public String getSortseq() {
    return format(this.bean.getSortseq());
  }
  /**
   * 设置 应用数据状态ID
   */
  public void setAppdatastateId(String appdatastateId) {
    this.bean.setAppdatastateId(appdatastateId);
  }
  
  /**
   * 获取 应用数据状态ID
   */
  public String getAppdatastateId() {
    return format(this.bean.getAppdatastateId());
  }
  /**
   * 设置 多办理人关系ID
   */
  public void setMultiopernexusId(String multiopernexusId) {
    this.bean.setMultiopernexusId(multiopernexusId);
  }
  
  /**
   * 获取 多办理人关系ID
   */
  public String getMultiopernexusId() {
    return format(this.bean.getMultiopernexusId());
  }
  /**
   * 设置 节点处理状态类别ID
   */
  public void setNodeopercatgoryid(String nodeopercatgoryid) {
    this.bean.setNodeopercatgoryid(nodeopercatgoryid);
  }
  
  /**
   * 获取 节点处理状态类别ID
   */
  public String getNodeopercatgoryid() {
    return format(this.bean.getNodeopercatgoryid());
  }
  /**
   * 设置 结束节点标记
   */
  public void setEndnodemark(String endnodemark) {
    this.bean.setEndnodemark(endnodemark);
  }
  
  /**
   * 获取 结束节点标记
   */
  public String getEndnodemark() {
    return format(this.bean.getEndnodemark());
  }
  /**
   * 设置 多数据分支标记
   */
  public void setMultidatamark(String multidatamark) {
    this.bean.setMultidatamark(multidatamark);
  }
  
  /**
   * 获取 多数据分支标记
   */
  public String getMultidatamark() {
    return format(this.bean.getMultidatamark());
  }
  /**
   * 设置 节点代码
   */
  public void setNodecd(String nodecd) {
    this.bean.setNodecd(nodecd);
  }
  
  /**
   * 获取 节点代码
   */
  public String getNodecd() {
    return format(this.bean.getNodecd());
  }
  /**
   * 设置 流程节点类型值
   */
  public void setEndnodemarkValue(String endnodemarkValue) {
    // Stores into the value slot of its own CodeBean; getEndnodemarkName reads a different holder.
    this.endnodemarkvalueBean.setValue(endnodemarkValue);
  }
  
  /**
   * 获取 流程节点类型值
   */
  public String getEndnodemarkValue() {
    return format(this.endnodemarkvalueBean.getValue());
  }
  /**
   * 设置 多办理人关系名称
   */
  public void setMultiopernexusName(String multiopernexusName) {
    // Display names go into the name slot of a dedicated CodeBean, not into the bean, so they are
    // not carried by the object getbean returns.
    this.multiopernexusBean.setName(multiopernexusName);
  }
  
  /**
   * 获取 多办理人关系名称
   */
  public String getMultiopernexusName() {
    return format(this.multiopernexusBean.getName());
  }
  /**
   * 设置 是否路由节点名称
   */
  public void setRoutermarkName(String routermarkName) {
    this.routermarkBean.setName(routermarkName);
  }
  
  /**
   * 获取 是否路由节点名称
   */
  public String getRoutermarkName() {
    return format(this.routermarkBean.getName());
  }
  /**
   * 设置 多数据分支值
   */
  public void setMultidatamarkValue(String multidatamarkValue) {
    this.codeBean.setValue(multidatamarkValue);
  }
  
  /**
   * 获取 多数据分支值
   */
  public String getMultidatamarkValue() {
    return format(this.codeBean.getValue());
  }
  /**
   * 设置 多数据分支名称
   */
  public void setMultidatamarkName(String multidatamarkName) {
    this.multidatamarknameBean.setName(multidatamarkName);
  }
  
  /**
   * 获取 多数据分支名称
   */
  public String getMultidatamarkName() {
    return format(this.multidatamarknameBean.getName());
  }
  /**
   * 设置 节点处理状态类别名称
   */
  public void setNodeopercatgoryName(String nodeopercatgoryName) {
    this.nodeopercatgoryBean.setName(nodeopercatgoryName);
  }
  
  /**
   * 获取 节点处理状态类别名称
   */
  public String getNodeopercatgoryName() {
    return format(this.nodeopercatgoryBean.getName());
  }
  /**
   * 设置 是否能跳过名称
   */
  public void setJumpmarkName(String jumpmarkName) {
    this.jumpmarkBean.setName(jumpmarkName);
  }
  
  /**
   * 获取 是否能跳过名称
   */
  public String getJumpmarkName() {
    return format(this.jumpmarkBean.getName());
  }
  /**
   * 设置 流程节点类型名称
   */
  public void setEndnodemarkName(String endnodemarkName) {
    this.endnodemarkNameBean.setName(endnodemarkName);
  }
  
  /**
   * 获取 流程节点类型名称
   */
  public String getEndnodemarkName() {
    return format(this.endnodemarkNameBean.getName());
  }
  /**
   * 设置 应用数据状态名称
   */
  public void setAppdatastateName(String appdatastateName) {
    this.appdatastateBean.setName(appdatastateName);
  }
  
  /**
   * 获取 应用数据状态名称
   */
  public String getAppdatastateName() {
    return format(this.appdatastateBean.getName());
  }
  
  /**
   * Builds a debugging dump of every field as key : label = [value] lines, each ending in a
   * newline. It uses the formatted getters, so it shows the values callers would read. For
   * example, a stored node ID of N1 yields the line wfnodeid : 节点ID = [N1] when format leaves it
   * unchanged.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
    sb.append("wfid : 流程ID = [" + getWfid() + "]" + nStr);
    sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
    sb.append("jumpmark : 是否被跳过 = [" + getJumpmark() + "]" + nStr);
    sb.append("routermark : 是否路由节点 = [" + getRoutermark() + "]" + nStr);
    sb.append("sortseq : 节点顺序 = [" + getSortseq() + "]" + nStr);
    sb.append("appdatastateId : 应用数据状态ID = [" + getAppdatastateId() + "]" + nStr);
    sb.append("multiopernexusId : 多办理人关系ID = [" + getMultiopernexusId() + "]" + nStr);
    sb.append("nodeopercatgoryid : 节点处理状态类别ID = [" + getNodeopercatgoryid() + "]" + nStr);
    sb.append("endnodemark : 结束节点标记 = [" + getEndnodemark() + "]" + nStr);
    sb.append("multidatamark : 多数据分支标记 = [" + getMultidatamark() + "]" + nStr);
    sb.append("nodecd : 节点代码 = [" + getNodecd() + "]" + nStr);
    sb.append("endnodemarkValue : 流程节点类型值 = [" + getEndnodemarkValue() + "]" + nStr);
    sb.append("multiopernexusName : 多办理人关系名称 = [" + getMultiopernexusName() + "]" + nStr);
    sb.append("routermarkName : 是否路由节点名称 = [" + getRoutermarkName() + "]" + nStr);
    sb.append("multidatamarkValue : 多数据分支值 = [" + getMultidatamarkValue() + "]" + nStr);
    sb.append("multidatamarkName : 多数据分支名称 = [" + getMultidatamarkName() + "]" + nStr);
    sb.append("nodeopercatgoryName : 节点办理状态名称 = [" + getNodeopercatgoryName() + "]" + nStr);
    sb.append("jumpmarkName : 是否能跳过名称 = [" + getJumpmarkName() + "]" + nStr);
    sb.append("endnodemarkName : 流程节点类型名称 = [" + getEndnodemarkName() + "]" + nStr);
    sb.append("appdatastateName : 应用数据状态名称 = [" + getAppdatastateName() + "]" + nStr);

    return sb.toString();
  }
  
  /**
   * Performs no checks and returns true for any field contents, including empty or null ones.
   */
  public boolean isValid(){
    return true;
  }
}
