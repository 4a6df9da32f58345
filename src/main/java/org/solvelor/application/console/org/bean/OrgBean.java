/*
 * Holds one organization record as plain String properties, each with a public getter and setter
 * that store or return the value unchanged, with no checks or conversions. It implements
 * Serializable, and every field is a String, so an instance can be written with Java object
 * serialization. OrgForm wraps one instance and reads and writes it field by field.
 */
package org.solvelor.application.console.org.bean;

import java.io.Serializable;

public class OrgBean implements Serializable {

  private String orgId; //组织机构ID

  private String operclassid; //分类ID

  private String orgName; //组织机构名称

  private String classdtlvalue; //数据值

  private String orgCode; //机构代码

  /**
   * Held as text, so numeric ordering needs the caller to parse it. For example, "10" compares
   * below "9" as a String.
   */
  private String sortseq; //排序序号

  /**
   * A String rather than a boolean, and no setter restricts which values it may take.
   */
  private String enabled; //记录有效

  private String comm; //备注

  private String classtpath; //树状路径

  /**
   * Only the parent's ID is kept here. OrgForm keeps the parent's name, code and sort order in a
   * separate holder.
   */
  private String pOrgId; //上级分类明细ID

  private String definestr; //标识方法

  private String orgFullName; //机构全称 动态属性1

  private String orgShortName; //机构简称 动态属性2

  private String orgEnglishName; //机构英文名称 动态属性3

  private String phoneNumber; //联系电话 动态属性4

  private String address; //地址 动态属性5

  private String zipCode; //动态属性6

  private String orgLevel; //组织机构级别

  private String attribute7; //属性7

  private String attribute8; //动态属性8

  /**
   * Leaves every field null until a setter is called.
   */
  public OrgBean() {

  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public String getOrgId() {
    return orgId;
  }

  public void setOperclassid(String operclassid) {
    this.operclassid = operclassid;
  }

  public String getOperclassid() {
    return operclassid;
  }

  public void setOrgName(String orgName) {
    this.orgName = orgName;
  }

  public String getOrgName() {
    return orgName;
  }

  public void setClassdtlvalue(String classdtlvalue) {
    this.classdtlvalue = classdtlvalue;
  }

  public String getClassdtlvalue() {
    return classdtlvalue;
  }

  public void setOrgCode(String orgCode) {
    this.orgCode = orgCode;
  }

  public String getOrgCode() {
    return orgCode;
  }

  public void setSortseq(String sortseq) {
    this.sortseq = sortseq;
  }

  public String getSortseq() {
    return sortseq;
  }

  public void setEnabled(String enabled) {
    this.enabled = enabled;
  }

  public String getEnabled() {
    return enabled;
  }

  public void setComm(String comm) {
    this.comm = comm;
  }

  public String getComm() {
    return comm;
  }

  public void setClasstpath(String classtpath) {
    this.classtpath = classtpath;
  }

  public String getClasstpath() {
    return classtpath;
  }

  /**
   * Under JavaBeans naming, a name whose first two letters are capitals keeps its case. This
   * getter and setter pair therefore exposes a property named "POrgId", not "pOrgId", to
   * reflection-based binders.
   */
  public void setPOrgId(String pOrgId) {
    this.pOrgId = pOrgId;
  }

  public String getPOrgId() {
    return pOrgId;
  }

  public void setDefinestr(String definestr) {
    this.definestr = definestr;
  }

  public String getDefinestr() {
    return definestr;
  }

  public void setOrgFullName(String orgFullName) {
    this.orgFullName = orgFullName;
  }

  public String getOrgFullName() {
    return orgFullName;
  }

  public void setOrgShortName(String orgShortName) {
    this.orgShortName = orgShortName;
  }

  public String getOrgShortName() {
    return orgShortName;
  }

  public void setOrgEnglishName(String orgEnglishName) {
    this.orgEnglishName = orgEnglishName;
  }

  public String getOrgEnglishName() {
    return orgEnglishName;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddress() {
    return address;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setOrgLevel(String orgLevel) {
    this.orgLevel = orgLevel;
  }

  public String getOrgLevel() {
    return orgLevel;
  }

  public void setAttribute7(String attribute7) {
    this.attribute7 = attribute7;
  }

  public String getAttribute7() {
    return attribute7;
  }

  public void setAttribute8(String attribute8) {
    this.attribute8 = attribute8;
  }

  public String getAttribute8() {
    return attribute8;
  }

}
