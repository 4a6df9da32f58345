/*
 * Plain serializable holder for one detail row of an information structure: eleven String fields,
 * each with a getter and setter that store and return the value unchanged. Nothing is validated or
 * converted, so null, empty or non-numeric text (even in the sort sequence) passes through as
 * given, and every field starts as null after the no-argument constructor.
 */
package org.solvelor.application.console.infostructdetail.bean;

import java.io.Serializable;

/**
 * 信息结构明细类:InfoStructDetailBean<br/>
 * 包:org.solvelor.application.console.infostructdetail.bean<br/>
 */

public class InfoStructDetailBean implements Serializable{
  /**
   * 构造函数
   */
  public InfoStructDetailBean(){
  }
  
  /**
   * 信息结构明细类成员变量变量
   * strdtlid:明细ID
   */
  private String strdtlid;

  /**
   * 信息结构明细类成员变量变量
   * strid:结构ID
   */
  private String strid;

  /**
   * 信息结构明细类成员变量变量
   * pStrdtlid:上级明细ID
   */
  private String pStrdtlid;

  /**
   * 信息结构明细类成员变量变量
   * strdtlcd:明细代码
   */
  private String strdtlcd;

  /**
   * 信息结构明细类成员变量变量
   * strdtlnm:明细名称
   */
  private String strdtlnm;

  /**
   * 信息结构明细类成员变量变量
   * strdtlTpach:结构TreePath
   */
  private String strdtlTpach;

  /**
   * 信息结构明细类成员变量变量
   * enabled:记录有效性
   */
  private String enabled;

  /**
   * 信息结构明细类成员变量变量
   * comm:备注
   */
  private String comm;

  /**
   * 信息结构明细类成员变量变量
   * sortseq:排序序号
   */
  private String sortseq;

  /**
   * 信息结构明细类成员变量变量
   * strdtlval:明细值
   */
  private String strdtlval;

  /**
   * 信息结构明细类成员变量变量
   * calfunid:计算方法
   */
  private String calfunid;

  /**
   * set输入框:明细ID
   */
  public void setStrdtlid(String strdtlid){
    // Each setter assigns the argument directly and each getter returns the field, so a value read
    // back is exactly the one last set, including null.
    this.strdtlid = strdtlid;
  }

  /**
   * get输入框:明细ID
   */
  public String getStrdtlid(){
    return this.strdtlid;
  }

  /**
   * set输入框:结构ID
   */
  public void setStrid(String strid){
    this.strid = strid;
  }

  /**
   * get输入框:结构ID
   */
  public String getStrid(){
    return this.strid;
  }

  /**
   * set输入框:上级明细ID
   */
  public void setPStrdtlid(String pStrdtlid){
    // The accessor pair is named PStrdtlid, and because its first two letters are capitals,
    // standard JavaBeans introspection reports the property as PStrdtlid rather than pStrdtlid,
    // which matters for any code that binds it by name.
    this.pStrdtlid = pStrdtlid;
  }

  /**
   * get输入框:上级明细ID
   */
  public String getPStrdtlid(){
    return this.pStrdtlid;
  }

  /**
   * set输入框:明细代码
   */
  public void setStrdtlcd(String strdtlcd){
    this.strdtlcd = strdtlcd;
  }

  /**
   * get输入框:明细代码
   */
  public String getStrdtlcd(){
    return this.strdtlcd;
  }

  /**
   * set输入框:明细名称
   */
  public void setStrdtlnm(String strdtlnm){
    this.strdtlnm = strdtlnm;
  }

  /**
   * get输入框:明细名称
   */
  public String getStrdtlnm(){
    return this.strdtlnm;
  }

  /**
   * set输入框:结构TreePath
   */
  public void setStrdtlTpach(String strdtlTpach){
    this.strdtlTpach = strdtlTpach;
  }

  /**
   * get输入框:结构TreePath
   */
  public String getStrdtlTpach(){
    return this.strdtlTpach;
  }

  /**
   * set输入框:记录有效性
   */
  public void setEnabled(String enabled){
    // Validity is held as text, not a boolean, so whatever code the caller passes is kept
    // unchanged.
    this.enabled = enabled;
  }

  /**
   * get输入框:记录有效性
   */
  public String getEnabled(){
    return this.enabled;
  }

  /**
   * set输入框:备注
   */
  public void setComm(String comm){
    this.comm = comm;
  }

  /**
   * get输入框:备注
   */
  public String getComm(){
    return this.comm;
  }

  /**
   * set输入框:排序序号
   */
  public void setSortseq(String sortseq){
    // Stored as text with no numeric check, so a value such as "abc" is accepted.
    this.sortseq = sortseq;
  }

  /**
   * get输入框:排序序号
   */
  public String getSortseq(){
    return this.sortseq;
  }

  /**
   * set输入框:明细值
   */
  public void setStrdtlval(String strdtlval){
    this.strdtlval = strdtlval;
  }

  /**
   * get输入框:明细值
   */
  public String getStrdtlval(){
    return this.strdtlval;
  }

  /**
   * set输入框:计算方法
   */
  public void setCalfunid(String calfunid){
    this.calfunid = calfunid;
  }

  /**
   * get输入框:计算方法
   */
  public String getCalfunid(){
    return this.calfunid;
  }
}
