package org.solvelor.application.console.wfinstance.bean;

import java.io.Serializable;

/**
 * <p>Description: 流程实例数据不变的部分表单bean</p>
 */
public class WfInstanceBean
    implements Serializable {
  /**
   * Serializable holder for the seven stored instance fields. Setters keep values exactly as
   * given, null included, with no checks. WfInstanceForm reads these raw values through its format
   * call.
   */
  private String wfinstid;
  private String wfid;
  private String wfinstdefid;
  private String initoperid;
  private String begintime;
  private String gearend;
  private String wfinstcontext;

  /**
   * 属性 <code>wfinstid</code> 的 赋值方法
   */
  public void setWfinstid(String wfinstid) {
    this.wfinstid = wfinstid;
  }

  /**
   * 属性 <code>wfinstid</code> 的 取值方法
   */
  public String getWfinstid() {
    return this.wfinstid;
  }

  /**
   * 属性 <code>wfid</code> 的 赋值方法
   */
  public void setWfid(String wfid) {
    this.wfid = wfid;
  }

  /**
   * 属性 <code>wfid</code> 的 取值方法
   */
  public String getWfid() {
    return this.wfid;
  }

  /**
   * 属性 <code>wfinstdefid</code> 的 赋值方法
   */
  public void setWfinstdefid(String wfinstdefid) {
    this.wfinstdefid = wfinstdefid;
  }

  /**
   * 属性 <code>wfinstdefid</code> 的 取值方法
   */
  public String getWfinstdefid() {
    return this.wfinstdefid;
  }

  /**
   * 属性 <code>initoperid</code> 的 赋值方法
   */
  public void setInitoperid(String initoperid) {
    this.initoperid = initoperid;
  }

  /**
   * 属性 <code>initoperid</code> 的 取值方法
   */
  public String getInitoperid() {
    return this.initoperid;
  }

  /**
   * 属性 <code>begintime</code> 的 赋值方法
   */
  public void setBegintime(String begintime) {
    this.begintime = begintime;
  }

  /**
   * 属性 <code>begintime</code> 的 取值方法
   */
  public String getBegintime() {
    return this.begintime;
  }

  /**
   * 属性 <code>gearend</code> 的 赋值方法
   */
  public void setGearend(String gearend) {
    this.gearend = gearend;
  }

  /**
   * 属性 <code>gearend</code> 的 取值方法
   */
  public String getGearend() {
    return this.gearend;
  }

  /**
   * 属性 <code>wfinstcontext</code> 的 赋值方法
   */
  public void setWfinstcontext(String wfinstcontext) {
    this.wfinstcontext = wfinstcontext;
  }

  /**
   * 属性 <code>wfinstcontext</code> 的 取值方法
   */
  public String getWfinstcontext() {
    return this.wfinstcontext;
  }

}
