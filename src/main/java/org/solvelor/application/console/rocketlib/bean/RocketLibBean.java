package org.solvelor.application.console.rocketlib.bean;

import java.io.Serializable;

/**
 *
 * 模型库表
 *
**/
public class RocketLibBean implements Serializable {
  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1837897373;

  /**
   * All fields are plain strings and stay null until set, and the bean does no validation or
   * conversion.
   */
  private String batchid;
  private String rocketid;
  private String rocketusedid;
  private String runitid;
  private String runitnm;
  private String runittp;
  private String tasknumid;

  /**
   * 设定 ID
   *
   * @param batchid 批次ID 
   **/
  public void setBatchid(String batchid){
    // Setters store the value as given, including null or empty strings.
    this.batchid = batchid;
  }

  /**
   * 取得 ID
   **/
  public String getBatchid(){
    return batchid;
  }

  /**
   * 设定 ID
   *
   * @param rocketid 型号ID 
   **/
  public void setRocketid(String rocketid){
    this.rocketid = rocketid;
  }

  /**
   * 取得 ID
   **/
  public String getRocketid(){
    return rocketid;
  }

  /**
   * 设定 ID
   *
   * @param rocketusedid 型号用途ID 
   **/
  public void setRocketusedid(String rocketusedid){
    this.rocketusedid = rocketusedid;
  }

  /**
   * 取得 ID
   **/
  public String getRocketusedid(){
    return rocketusedid;
  }

  /**
   * 设定 ID
   *
   * @param runitid ID 
   **/
  public void setRunitid(String runitid){
    this.runitid = runitid;
  }

  /**
   * 取得 ID
   **/
  public String getRunitid(){
    return runitid;
  }

  /**
   * 设定 名称
   *
   * @param runitnm 名称 
   **/
  public void setRunitnm(String runitnm){
    this.runitnm = runitnm;
  }

  /**
   * 取得 名称
   **/
  public String getRunitnm(){
    return runitnm;
  }

  /**
   * 设定 类型
   *
   * @param runittp 类型 
   **/
  public void setRunittp(String runittp){
    this.runittp = runittp;
  }

  /**
   * 取得 类型
   **/
  public String getRunittp(){
    return runittp;
  }

  /**
   * 设定 任务编号ID
   *
   * @param tasknumid 任务编号ID 
   **/
  public void setTasknumid(String tasknumid){
    this.tasknumid = tasknumid;
  }

  /**
   * 取得 任务编号ID
   **/
  public String getTasknumid(){
    return tasknumid;
  }
}
