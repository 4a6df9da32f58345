/*
 * Form object for one rocket-library row, read and written field by field. The seven column fields
 * are forwarded to an inner RocketLibBean, while four display values each live in the name of
 * their own CodeBean. Every getter passes its value through format, inherited from AbstractForm. A
 * separate list field holds whatever list is set from outside.
 */
package org.solvelor.application.console.rocketlib.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 *
 * 模型库表
 *
**/
public class RocketLibForm extends AbstractForm {
  public RocketLibForm(){}

  /**
   * Created along with the form, so each column setter writes into an existing bean from the
   * start.
   */
  private RocketLibBean bean = new RocketLibBean();
  private CodeBean rocketusednmBean =new CodeBean();
  private CodeBean tasknumseqBean =new CodeBean();
  private CodeBean rocketusedseqBean =new CodeBean();
  private CodeBean tasknumnmBean =new CodeBean();

  /**
   * Starts as an empty list; setRocketLibList replaces the reference rather than adding to it.
   */
  private ArrayList al = new ArrayList();

  public void  setRocketLibList(ArrayList al){
    this.al = al;
  }

  public ArrayList  getRocketLibList(){
    return al;
  }

  /**
   * Replaces the whole bean; later column setters and getters work on the new one.
   */
  public void setbean(RocketLibBean bean){
    this.bean = bean;
  }

  public RocketLibBean getbean(){
    return bean;
  }

  public void setBatchid(String batchid){
    bean.setBatchid(batchid);
  }

  public String getBatchid(){
    return format(bean.getBatchid());
  }

  public void setRocketid(String rocketid){
    bean.setRocketid(rocketid);
  }

  public String getRocketid(){
    return format(bean.getRocketid());
  }

  public void setRocketusedid(String rocketusedid){
    bean.setRocketusedid(rocketusedid);
  }

  public String getRocketusedid(){
    return format(bean.getRocketusedid());
  }

  public void setRunitid(String runitid){
    bean.setRunitid(runitid);
  }

  public String getRunitid(){
    return format(bean.getRunitid());
  }

  public void setRunitnm(String runitnm){
    bean.setRunitnm(runitnm);
  }

  public String getRunitnm(){
    return format(bean.getRunitnm());
  }

  public void setRunittp(String runittp){
    bean.setRunittp(runittp);
  }

  public String getRunittp(){
    return format(bean.getRunittp());
  }

  public void setTasknumid(String tasknumid){
    bean.setTasknumid(tasknumid);
  }

  public String getTasknumid(){
    return format(bean.getTasknumid());
  }


  /**
   * These four values are not stored in the bean, so getbean does not carry them; each sits in its
   * own CodeBean.
   */
  public void setRocketusednm(String rocketusednm){
    rocketusednmBean.setName(rocketusednm);
  }

  public String getRocketusednm(){
    return format(rocketusednmBean.getName());
  }

  public void setTasknumseq(String tasknumseq){
    tasknumseqBean.setName(tasknumseq);
  }

  public String getTasknumseq(){
    return format(tasknumseqBean.getName());
  }

  public void setRocketusedseq(String rocketusedseq){
    rocketusedseqBean.setName(rocketusedseq);
  }

  public String getRocketusedseq(){
    return format(rocketusedseqBean.getName());
  }

  public void setTasknumnm(String tasknumnm){
    tasknumnmBean.setName(tasknumnm);
  }

  public String getTasknumnm(){
    return format(tasknumnmBean.getName());
  }

  /**
   * Each value is read through its getter, so the text shows formatted values, one field per line
   * as name : label = [value].
   */
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";

    sb.append("batchid : 批次ID = [" + getBatchid() + "]" + nStr);
    sb.append("rocketid : 型号ID = [" + getRocketid() + "]" + nStr);
    sb.append("rocketusedid : 型号用途ID = [" + getRocketusedid() + "]" + nStr);
    sb.append("runitid : ID = [" + getRunitid() + "]" + nStr);
    sb.append("runitnm : 名称 = [" + getRunitnm() + "]" + nStr);
    sb.append("runittp : 类型 = [" + getRunittp() + "]" + nStr);
    sb.append("tasknumid : 任务编号ID = [" + getTasknumid() + "]" + nStr);
    sb.append("rocketusednm : 型号用途名称 = [" + getRocketusednm() + "]" + nStr);
    sb.append("tasknumseq : 任务编号顺序 = [" + getTasknumseq() + "]" + nStr);
    sb.append("rocketusedseq : 型号用途顺序 = [" + getRocketusedseq() + "]" + nStr);
    sb.append("tasknumnm : 任务编号名称 = [" + getTasknumnm() + "]" + nStr);

    return sb.toString();
  }

  /**
   * 校验表单,始终返回 true
   *
   * @return boolean
   */
  public boolean isValid()
  {
    return true;
  }
}
