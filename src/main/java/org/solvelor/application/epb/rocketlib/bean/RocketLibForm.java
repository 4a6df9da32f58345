package org.solvelor.application.epb.rocketlib.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>Title: Equipment_program(model lib)</p>
 * <p>Description:Equipment_program(model lib)</p>
 */

public class RocketLibForm extends AbstractForm {

  /** modal lib */
  private RocketLibBean bean = new RocketLibBean();

  /** rocketusednm */
  private CodeBean rocketusednmBean = new CodeBean();

  /** rocketusedSEQ */
  private CodeBean rocketusedseqBean = new CodeBean();

  /** tasknumSEQ */
  private CodeBean tasknumseqBean = new CodeBean();

  /** tasknumnm */
  private CodeBean tasknumnmBean = new CodeBean();

  /** Modal lib list */
  private ArrayList al = new ArrayList();

  /**
   * <p>Description:Constructor.</p>
   * <p>
   */
  public RocketLibForm() {
  }

  /**
   * <p>Description: Assign al to the parameter.</p>
   * <p>
   * @param al ArrayList
   * </p>
   * Return:set.
   */
  public void setRocketLibList(ArrayList al) {
    // Stores the given list itself, not a copy, so later changes by the caller show here.
    this.al = al;
  }

  /**
   * <p>Description: Get al which contains the all modal libs.</p>
   * <p>
   * @param no
   * </p>
   * Return:ArrayList
   */
  public ArrayList getRocketLibList() {
    return al;
  }

  /**
   * <p>Description: Assign bean to the parameter.</p>
   * <p>
   * @param bean RocketLibBean
   * </p>
   * Return:set.
   */
  public void setbean(RocketLibBean bean) {
    // Replaces the backing bean. All field getters and setters below then act on the new bean.
    this.bean = bean;
  }

  /**
   * <p>Description: Get bean.</p>
   * <p>
   * @param no
   * </p>
   * Return:RocketLibBean 
   */
  public RocketLibBean getbean() {
    return bean;
  }

  /**
   * <p>Description:set batchid.</p>
   * <p>
   * @param    batchid String batchid :批次ID
   * </p>
   * Return: set.
   */
  public void setBatchid(String batchid) {
    // Bean fields are written raw. Only the getters pass values through the inherited format().
    bean.setBatchid(batchid);
  }

  /**
   * <p>Description:get batchid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :批次ID
   */
  public String getBatchid() {
    // Every getter returns format() of the stored value rather than the raw field.
    return format(bean.getBatchid());
  }

  /**
   * <p>Description:set rocketid.</p>
   * <p>
   * @param    rocketid String rocketid :型号ID
   * </p>
   * Return: set.
   */
  public void setRocketid(String rocketid) {
    bean.setRocketid(rocketid);
  }

  /**
   * <p>Description:get rocketid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :型号ID
   */
  public String getRocketid() {
    return format(bean.getRocketid());
  }

  /**
   * <p>Description:set rocketusedid.</p>
   * <p>
   * @param    rocketusedid String rocketusedid :型号用途ID
   * </p>
   * Return: set.
   */
  public void setRocketusedid(String rocketusedid) {
    bean.setRocketusedid(rocketusedid);
  }

  /**
   * <p>Description:get get rocketusedid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :型号用途ID
   */
  public String getRocketusedid() {
    return format(bean.getRocketusedid());
  }

  /**
   * <p>Description:set runitid.</p>
   * <p>
   * @param    runitid String runitid :R单位目錄ID
   * </p>
   * Return: set.
   */
  public void setRunitid(String runitid) {
    bean.setRunitid(runitid);
  }

  /**
   * <p>Description:get get runitid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :R单位目錄ID
   */
  public String getRunitid() {
    return format(bean.getRunitid());
  }

  /**
   * <p>Description:set runitnm.</p>
   * <p>
   * @param    runitnm String runitnm :名称
   * </p>
   * Return: set.
   */
  public void setRunitnm(String runitnm) {
    bean.setRunitnm(runitnm);
  }

  /**
   * <p>Description:get get runitnm.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :名称
   */
  public String getRunitnm() {
    return format(bean.getRunitnm());
  }

  /**
   * <p>Description:set runittp.</p>
   * <p>
   * @param    runittp String runittp :类型
   * </p>
   * Return: set.
   */
  public void setRunittp(String runittp) {
    bean.setRunittp(runittp);
  }

  /**
   * <p>Description:get get runittp.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :类型
   */
  public String getRunittp() {
    return format(bean.getRunittp());
  }

  /**
   * <p>Description:set tasknumid.</p>
   * @param tasknumid tasknumid
   */
  public void setTasknumid(String tasknumid) {
    bean.setTasknumid(tasknumid);
  }

  /**
   * <p>Description:get tasknumid.</p>
   * <p>
   * @param none
   * </p>
   * Return:String : tasknumid
   */
  public String getTasknumid() {
    return format(bean.getTasknumid());
  }

  /**
   * <p>Description:set rocketusednm.</p>
   * @param rocketusednm rocketusedNm
   */
  public void setRocketusednm(String rocketusednm) {
    // rocketusednm, rocketusedseq, tasknumseq and tasknumnm each live in their own CodeBean, using
    // only its name. They are not part of RocketLibBean.
    rocketusednmBean.setName(rocketusednm);

  }

  /**
   * <p>Description:get rocketusednm.</p>
   * <p>
   * @param none
   * </p>
   * Return:String : rocketusednm
   */
  public String getRocketusednm() {
    return format(rocketusednmBean.getName());
  }



  /**
   * <p>Description:set setRocketusedseq.</p>
   * @param rocketusedseq rocketusedseq
   */
  public void setRocketusedseq(String rocketusedseq) {
    rocketusedseqBean.setName(rocketusedseq);

  }

  /**
   * <p>Description:get rocketusedseq.</p>
   * <p>
   * @param none
   * </p>
   * Return:String : rocketusedseq
   */
  public String getRocketusedseq() {
    return format(rocketusedseqBean.getName());
  }


  /**
   * <p>Description:set tasknumseq.</p>
   * @param tasknumseq tasknumseq
   */
  public void setTasknumseq(String tasknumseq) {
    tasknumseqBean.setName(tasknumseq);

  }

  /**
   * <p>Description:get tasknumseq.</p>
   * <p>
   * @param none
   * </p>
   * Return:String : tasknumseq
   */
  public String getTasknumseq() {
    return format(tasknumseqBean.getName());
  }

  /**
   * <p>Description:set tasknumnm.</p>
   * @param tasknumnm tasknumnm
   */
  public void setTasknumnm(String tasknumnm) {
    tasknumnmBean.setName(tasknumnm);

  }

  /**
   * <p>Description:get tasknumnm.</p>
   * <p>
   * @param none
   * </p>
   * Return:String : tasknumnm
   */
  public String getTasknumnm() {
    return format(tasknumnmBean.getName());
  }

  /**
   * Get the string format of the modal libs.
   */
  public String toString() {

    StringBuffer sb = new StringBuffer();
    String nStr = "\n";

    // Uses the formatted getters, so the output shows values as the form returns them, not the raw
    // bean fields.
    sb.append("batchid : " + "批次ID" + " = [" + getBatchid() + "]" + nStr);
    sb.append("rocketid : " + "型号ID" + " = [" + getRocketid() + "]" + nStr);
    sb.append("rocketusedid : " + "型号用途ID" + " = ["
      + getRocketusedid() + "]" + nStr);
    // The label here is "ID" only, unlike the other lines.
    sb.append("runitid : " + "ID" + " = [" + getRunitid() + "]" + nStr);
    sb.append("runitnm : " + "名称" + " = [" + getRunitnm() + "]" + nStr);
    sb.append("runittp : " + "类型" + " = [" + getRunittp() + "]" + nStr);
    sb.append("tasknumid : " + "任务编号ID" + " = ["
      + getTasknumid() + "]" + nStr);
    sb.append("rocketusednm : " + "型号用途名称" + " = ["
      + getRocketusednm() + "]" + nStr);
    sb.append("rocketusedseq : " + "型号用途顺序" + " = ["
        + getRocketusedseq() + "]" + nStr);
    sb.append("tasknumseq : " + "任务编号顺序" + " = ["
        + getTasknumseq() + "]" + nStr);
    sb.append("tasknumnm : " + "任务编号名称" + " = ["
          + getTasknumnm() + "]" + nStr);

    return sb.toString();
  }


  /**
   * Validation check method.
   * @return true:validate successfully,false:fail.
   */
  public boolean isValid() {
    // Always true. The form accepts any combination of values.
    return true;
  }
}
