package org.solvelor.application.epb.rocketlib.bean;

import java.io.Serializable;

/**
 * <p>Title: Equipment_program(model lib)</p>
 * <p>Description: Equipment_program(model lib)</p>
 */

public class RocketLibBean implements Serializable {
  /**
   * Fixed so that serialized instances stay readable. Changing it makes earlier serialized data
   * fail to load.
   */
  private static final long serialVersionUID = 1837897373L;

  /*
   * 批次ID
   */
  private String batchid;

  /*
   * 型号ID
   */
  private String rocketid;

  /*
   * 型号用途ID
   */
  private String rocketusedid;

  /*
   * R单位目錄.R单位目錄ID
   */
  private String runitid;

  /*
   * R单位目錄.名称
   */
  private String runitnm;

  /*
   * R单位目錄.类型
   */
  private String runittp;

  /*
   * 任务编号Id
   */
  private String tasknumid;

  /**
   * <p>Description:Constructor.</p>
   * <p>
   */
  public RocketLibBean() {
  }

  /**
   * <p>Description:set batchid.</p>
   * <p>
   * @param    batchid String batchid :批次ID
   * </p>
   * Return: set.
   */
  public void setBatchid(String batchid) {
    // Setters and getters store and return raw values, null included. Formatting happens only in
    // RocketLibForm.
    this.batchid = batchid;
  }

  /**
   * <p>Description:get get batchid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :批次ID
   */
  public String getBatchid() {
    return batchid;
  }

  /**
   * <p>Description:set rocketid.</p>
   * <p>
   * @param    rocketid String rocketid :型号ID
   * </p>
   * Return: set.
   */
  public void setRocketid(String rocketid) {
    this.rocketid = rocketid;
  }

  /**
   * <p>Description:get get rocketid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :型号ID
   */
  public String getRocketid() {
    return rocketid;
  }

  /**
   * <p>Description:set rocketusedid.</p>
   * <p>
   * @param    rocketusedid String rocketusedid :型号用途ID
   * </p>
   * Return: set.
   */
  public void setRocketusedid(String rocketusedid) {
    this.rocketusedid = rocketusedid;
  }

  /**
   * <p>Description:get get rocketusedid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :型号用途ID
   */
  public String getRocketusedid() {
    return rocketusedid;
  }

  /**
   * <p>Description:set runitid.</p>
   * <p>
   * @param    runitid String runitid :R单位目錄ID
   * </p>
   * Return: set.
   */
  public void setRunitid(String runitid) {
    this.runitid = runitid;
  }

  /**
   * <p>Description:get get runitid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :R单位目錄ID
   */
  public String getRunitid() {
    return runitid;
  }

  /**
   * <p>Description:set runitnm.</p>
   * <p>
   * @param    runitnm String runitnm :名称
   * </p>
   * Return: set.
   */
  public void setRunitnm(String runitnm) {
    this.runitnm = runitnm;
  }

  /**
   * <p>Description:get get runitnm.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :名称
   */
  public String getRunitnm() {
    return runitnm;
  }

  /**
   * <p>Description:set runittp.</p>
   * <p>
   * @param    runittp String runittp :类型
   * </p>
   * Return: set.
   */
  public void setRunittp(String runittp) {
    this.runittp = runittp;
  }

  /**
   * <p>Description:get get runittp.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :类型
   */
  public String getRunittp() {
    return runittp;
  }

  /**
   * <p>Description:setTasknumid.</p>
   * @param tasknumid : tasknumid
   */
  public void setTasknumid(String tasknumid) {
    this.tasknumid = tasknumid;
  }

  /**
   * <p>Description:getTasknumid.</p>
   * <p>
   * @param    no
   * </p>
   * Return:String :任务编号Id
   */
  public String getTasknumid() {
    return tasknumid;
  }
}
