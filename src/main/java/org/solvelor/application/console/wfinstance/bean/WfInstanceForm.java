package org.solvelor.application.console.wfinstance.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeBean;
import org.solvelor.application.console.wfdefine.bean.WfDefineBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>Description: 流程实例数据的表单bean</p>
 */
public class WfInstanceForm
    extends AbstractForm {
  /**
   * Each property setter writes straight into one of these delegate beans, and each getter reads
   * back from it. The form keeps no copies of its own.
   */
  private WfInstanceBean bean = new WfInstanceBean(); // 代理类
  private CodeBean consumeBean = new CodeBean(); // 枚举类
  /**
   * userBean and nodeoperBean are separate UserBean instances so realName and acnodeoperName do
   * not overwrite each other. consumeBean and nodestatnameBean are kept apart the same way.
   */
  private UserBean userBean = new UserBean(); // 代理类
  private UserBean nodeoperBean = new UserBean(); // 代理类
  private WfActiveNodeBean wfActiveNodeBean = new WfActiveNodeBean(); // 代理类
  private CodeBean nodestatnameBean = new CodeBean(); // 枚举类
  private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean(); // 代理类
  /**
   * wfname and wfcode share this one bean.
   */
  private WfDefineBean wfDefineBean = new WfDefineBean(); // 代理类
  /**
   * Starts as an empty list rather than null.
   */
  private ArrayList al = new ArrayList(); // 表单列表

  public void setWfInstanceList(ArrayList al) {
    this.al = al;
  }

  /**
   * Returns the stored list itself, so changes made by the caller show up in this form.
   */
  public ArrayList getWfInstanceList() {
    return this.al;
  }

  /**
   * Replaces the delegate. Values set earlier through this form's setters stay in the old bean and
   * are no longer read. Passing null makes every core getter and setter throw
   * NullPointerException.
   */
  public void setbean(WfInstanceBean bean) {
    this.bean = bean;
  }

  public WfInstanceBean getbean() {
    return this.bean;
  }

  /**
   * 属性 <code>wfinstid</code> 的 赋值方法
   */
  public void setWfinstid(String wfinstid) {
    this.bean.setWfinstid(wfinstid);
  }

  /**
   * 属性 <code>wfinstid</code> 的 取值方法
   */
  public String getWfinstid() {
    // format is applied only on read; the bean keeps the raw value.
    return super.format(this.bean.getWfinstid());
  }

  /**
   * 属性 <code>wfid</code> 的 赋值方法
   */
  public void setWfid(String wfid) {
    this.bean.setWfid(wfid);
  }

  /**
   * 属性 <code>wfid</code> 的 取值方法
   */
  public String getWfid() {
    return super.format(this.bean.getWfid());
  }

  /**
   * 属性 <code>wfinstdefid</code> 的 赋值方法
   */
  public void setWfinstdefid(String wfinstdefid) {
    this.bean.setWfinstdefid(wfinstdefid);
  }

  /**
   * 属性 <code>wfinstdefid</code> 的 取值方法
   */
  public String getWfinstdefid() {
    return super.format(this.bean.getWfinstdefid());
  }

  /**
   * 属性 <code>initoperid</code> 的 赋值方法
   */
  public void setInitoperid(String initoperid) {
    this.bean.setInitoperid(initoperid);
  }

  /**
   * 属性 <code>initoperid</code> 的 取值方法
   */
  public String getInitoperid() {
    return super.format(this.bean.getInitoperid());
  }

  /**
   * 属性 <code>begintime</code> 的 赋值方法
   */
  public void setBegintime(String begintime) {
    this.bean.setBegintime(begintime);
  }

  /**
   * 属性 <code>begintime</code> 的 取值方法
   */
  public String getBegintime() {
    return super.format(this.bean.getBegintime());
  }

  /**
   * 属性 <code>gearend</code> 的 赋值方法
   */
  public void setGearend(String gearend) {
    this.bean.setGearend(gearend);
  }

  /**
   * 属性 <code>gearend</code> 的 取值方法
   */
  public String getGearend() {
    return super.format(this.bean.getGearend());
  }

  /**
   * 属性 <code>wfinstcontext</code> 的 赋值方法
   */
  public void setWfinstcontext(String wfinstcontext) {
    this.bean.setWfinstcontext(wfinstcontext);
  }

  /**
   * 属性 <code>wfinstcontext</code> 的 取值方法
   */
  public String getWfinstcontext() {
    return super.format(this.bean.getWfinstcontext());
  }

  /**
   * 属性 <code>consume</code> 的 赋值方法
   */
  public void setConsume(String consume) {
    this.consumeBean.setName(consume);
  }

  /**
   * 属性 <code>consume</code> 的 取值方法
   */
  public String getConsume() {
    return super.format(this.consumeBean.getName());
  }

  /**
   * 属性 <code>realName</code> 的 赋值方法
   */
  public void setRealName(String realName) {
    this.userBean.setRealName(realName);
  }

  /**
   * 属性 <code>realName</code> 的 取值方法
   */
  public String getRealName() {
    return super.format(this.userBean.getRealName());
  }

  /**
   * 属性 <code>acnodeoperName</code> 的 赋值方法
   */
  public void setAcnodeoperName(String acnodeoperName) {
    this.nodeoperBean.setRealName(acnodeoperName);
  }

  /**
   * 属性 <code>acnodeoperName</code> 的 取值方法
   */
  public String getAcnodeoperName() {
    return super.format(this.nodeoperBean.getRealName());
  }

  /**
   * 属性 <code>taskcommittime</code> 的 赋值方法
   */
  public void setTaskcommittime(String taskcommittime) {
    this.wfActiveNodeBean.setTaskcommittime(taskcommittime);
  }

  /**
   * 属性 <code>taskcommittime</code> 的 取值方法
   */
  public String getTaskcommittime() {
    return super.format(this.wfActiveNodeBean.getTaskcommittime());
  }

  /**
   * 属性 <code>taskadvicetime</code> 的 赋值方法
   */
  public void setTaskadvicetime(String taskadvicetime) {
    this.wfActiveNodeBean.setTaskadvicetime(taskadvicetime);
  }

  /**
   * 属性 <code>taskadvicetime</code> 的 取值方法
   */
  public String getTaskadvicetime() {
    return super.format(this.wfActiveNodeBean.getTaskadvicetime());
  }

  /**
   * 属性 <code>nodestatName</code> 的 赋值方法
   */
  public void setNodestatName(String nodestatName) {
    this.nodestatnameBean.setName(nodestatName);
  }

  /**
   * 属性 <code>nodestatName</code> 的 取值方法
   */
  public String getNodestatName() {
    return super.format(this.nodestatnameBean.getName());
  }

  /**
   * 属性 <code>wfnodename</code> 的 赋值方法
   */
  public void setWfnodename(String wfnodename) {
    this.wfDefNodeBean.setWfnodename(wfnodename);
  }

  /**
   * 属性 <code>wfnodename</code> 的 取值方法
   */
  public String getWfnodename() {
    return super.format(this.wfDefNodeBean.getWfnodename());
  }

  /**
   * 属性 <code>wfname</code> 的 赋值方法
   */
  public void setWfname(String wfname) {
    this.wfDefineBean.setWfname(wfname);
  }

  /**
   * 属性 <code>wfname</code> 的 取值方法
   */
  public String getWfname() {
    return super.format(this.wfDefineBean.getWfname());
  }

  /**
   * 属性 <code>wfcode</code> 的 赋值方法
   */
  public void setWfcode(String wfcode) {
    this.wfDefineBean.setWfcode(wfcode);
  }

  /**
   * 属性 <code>wfcode</code> 的 取值方法
   */
  public String getWfcode() {
    return super.format(this.wfDefineBean.getWfcode());
  }

  /**
   * Writes one line per property, each ending in a newline. Values are read through the getters,
   * so every value goes through format.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("wfinstid : 流程实例化ID = [" + this.getWfinstid() + "]" + nStr);
    sb.append("wfid : 流程ID = [" + this.getWfid() + "]" + nStr);
    sb.append("wfinstdefid : 实例化定义ID = [" + this.getWfinstdefid() + "]" + nStr);
    sb.append("initoperid : 流程发起人ID = [" + this.getInitoperid() + "]" + nStr);
    sb.append("begintime : 发起时间 = [" + this.getBegintime() + "]" + nStr);
    sb.append("gearend : 是否正常结束 = [" + this.getGearend() + "]" + nStr);
    sb.append("wfinstcontext : 流程实例摘要 = [" + this.getWfinstcontext() + "]" + nStr);
    sb.append("consume : 耗时 = [" + this.getConsume() + "]" + nStr);
    sb.append("realName : 用户真实姓名 = [" + this.getRealName() + "]" + nStr);
    sb.append("acnodeoperName : 活动节点用户姓名 = [" + this.getAcnodeoperName() + "]" + nStr);
    sb.append("taskcommittime : 任务提交时间 = [" + this.getTaskcommittime() + "]" + nStr);
    sb.append("taskadvicetime : 任务通知时间 = [" + this.getTaskadvicetime() + "]" + nStr);
    sb.append("nodestatName : 节点状态名称 = [" + this.getNodestatName() + "]" + nStr);
    sb.append("wfnodename : 活动节点名称 = [" + this.getWfnodename() + "]" + nStr);
    sb.append("wfname : 流程名称 = [" + this.getWfname() + "]" + nStr);
    sb.append("wfcode : 流程代码 = [" + this.getWfcode() + "]" + nStr);
    return sb.toString();
  }

  /**
   * Always true; no property is checked here.
   */
  public boolean isValid() {
    return true;
  }

}
