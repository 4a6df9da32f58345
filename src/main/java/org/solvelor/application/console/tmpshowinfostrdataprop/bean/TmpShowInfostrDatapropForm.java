/*
 * Wraps a TmpShowInfostrDatapropBean and a list for form handling on top of AbstractForm. Property
 * setters write straight into the wrapped bean, and property getters read back through the
 * inherited format method. The list travels with the form but is never read or written by the
 * form's own code. toString renders every property for display, and isValid accepts any state.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class TmpShowInfostrDatapropForm extends AbstractForm {
  
  /**
   * Each form starts with its own empty bean, so the property setters work before setbean is
   * called.
   */
  private TmpShowInfostrDatapropBean bean = new TmpShowInfostrDatapropBean();
  /**
   * Raw, untyped list that starts empty. The setter stores the caller's reference rather than a
   * copy, so later changes by either side are shared, and setting null makes the getter return
   * null.
   */
  private ArrayList al = new ArrayList();
  
  public void setTmpShowInfostrDatapropList(ArrayList al) {
    this.al = al;
  }
  
  public ArrayList getTmpShowInfostrDatapropList() {
    return al;
  }
  
  /**
   * Swaps the whole backing bean, so later property calls read and write the new object. Passing
   * null makes every property setter and getter throw NullPointerException.
   */
  public void setbean(TmpShowInfostrDatapropBean bean) {
    this.bean = bean;
  }
  
  public TmpShowInfostrDatapropBean getbean() {
    return bean;
  }
  
  /**
   * Setters pass values to the bean unchanged; only the read side applies format.
   */
  public void setTshowmodeid(String tshowmodeid) {
    bean.setTshowmodeid(tshowmodeid);
  }
  
  public String getTshowmodeid() {
    // Returns the bean value after format rather than the raw value. Code that needs exactly what
    // was stored should read it through getbean().
    return format(bean.getTshowmodeid());
  }
  
  public void setInfostrdataid(String infostrdataid) {
    bean.setInfostrdataid(infostrdataid);
  }
  
  public String getInfostrdataid() {
    return format(bean.getInfostrdataid());
  }
  
  public void setPropnm(String propnm) {
    bean.setPropnm(propnm);
  }
  
  public String getPropnm() {
    return format(bean.getPropnm());
  }
  
  public void setPropval(String propval) {
    bean.setPropval(propval);
  }
  
  public String getPropval() {
    return format(bean.getPropval());
  }
  
  public void setCalfunid(String calfunid) {
    bean.setCalfunid(calfunid);
  }
  
  public String getCalfunid() {
    return format(bean.getCalfunid());
  }
  
  public void setComm(String comm) {
    bean.setComm(comm);
  }
  
  public String getComm() {
    return format(bean.getComm());
  }
  
  public void setStrcd(String strcd) {
    bean.setStrcd(strcd);
  }
  
  public String getStrcd() {
    return format(bean.getStrcd());
  }
  
  public void setStrdtlid(String strdtlid) {
    bean.setStrdtlid(strdtlid);
  }
  
  public String getStrdtlid() {
    return format(bean.getStrdtlid());
  }
  
  public void setStrdtlnm(String strdtlnm) {
    bean.setStrdtlnm(strdtlnm);
  }
  
  public String getStrdtlnm() {
    return format(bean.getStrdtlnm());
  }
  
  public void setStrdtlcomm(String strdtlcomm) {
    bean.setStrdtlcomm(strdtlcomm);
  }
  
  public String getStrdtlcomm() {
    return format(bean.getStrdtlcomm());
  }
  
  public void setCalfunval(String calfunval) {
    bean.setCalfunval(calfunval);
  }
  
  public String getCalfunval() {
    return format(bean.getCalfunval());
  }
  
  /**
   * Builds eleven lines, one per property, each shaped as "name : label = [value]" and ending in a
   * newline. Values come from the formatting getters, so they show the same text callers of those
   * getters see.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("tshowmodeid : 临时数据模式ID = [" + getTshowmodeid() + "]" + nStr);
    sb.append("infostrdataid : 结构数据ID = [" + getInfostrdataid() + "]" + nStr);
    sb.append("propnm : 属性名 = [" + getPropnm() + "]" + nStr);
    sb.append("propval : 数据 = [" + getPropval() + "]" + nStr);
    sb.append("calfunid : 计算方法 = [" + getCalfunid() + "]" + nStr);
    sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
    sb.append("strcd : 信息结构树代码 = [" + getStrcd() + "]" + nStr);
    sb.append("strdtlid : 结构明细ID = [" + getStrdtlid() + "]" + nStr);
    sb.append("strdtlnm : 结构明细名称 = [" + getStrdtlnm() + "]" + nStr);
    sb.append("strdtlcomm : 结构明细备注 = [" + getStrdtlcomm() + "]" + nStr);
    sb.append("calfunval : 计算方法对应val = [" + getCalfunval() + "]" + nStr);
    return sb.toString();
  }
  
  /**
   * Always returns true, so a form passes this check whatever its fields hold, including null or
   * empty values.
   */
  public boolean isValid() {
    return true;
  }
}
