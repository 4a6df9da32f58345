/*
 * Form object that exposes one OrgBean's fields, plus extra display and classification values, as
 * flat String properties. Each organization setter writes straight into the current OrgBean, and
 * each getter reads it back through the inherited format() call. The other properties go into
 * separate CodeBean, UserClassBean and UserClassDataBean holders owned only by this form, so they
 * never reach the OrgBean returned by getbean(). A list of organizations travels alongside, and
 * toString prints every property as labelled lines.
 */
package org.solvelor.application.console.org.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.userclass.bean.UserClassBean;
import org.solvelor.application.console.userclassdata.bean.UserClassDataBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class OrgForm extends AbstractForm {

  /**
   * Created eagerly so the delegating setters below work before setbean is ever called. Passing
   * null to setbean would make every later delegating call throw NullPointerException.
   */
  private OrgBean bean = new OrgBean();

  /* 数据加载Bean */
  private CodeBean calfunnameBean = new CodeBean(); //计算方法名称

  private CodeBean enablednameBean = new CodeBean(); //有效性名称

  private UserClassBean userClassBean = new UserClassBean(); //用于存储分类信息Bean

  private UserClassDataBean userClassDataBean = new UserClassDataBean(); //父级分类明细信息

  private CodeBean levelBean = new CodeBean(); //组织机构级别名称

  /**
   * A raw ArrayList, so nothing here fixes the type of its elements.
   */
  private ArrayList al = new ArrayList(); //组织机构列表集合

  /**
   * Stores the caller's list itself, so later changes the caller makes to that list show through
   * getOrgList.
   */
  public void setOrgList(ArrayList al) {
    this.al = al;
  }

  public ArrayList getOrgList() {
    return al;
  }

  /**
   * Replaces the whole backing record. Values set earlier through this form's setters stay with
   * the old bean, so call this before any field setters whose values must be kept.
   */
  public void setbean(OrgBean bean) {
    this.bean = bean;
  }

  public OrgBean getbean() {
    return this.bean;
  }

  /**
   * Every setter from here to setAttribute8 writes the raw value straight into the current
   * OrgBean.
   */
  public void setOrgId(String orgId) {
    bean.setOrgId(orgId);
  }

  /**
   * Every getter down to getAttribute8 returns the bean's value after the inherited format() call,
   * so it may differ from what the bean holds. Read getbean() for the stored value.
   */
  public String getOrgId() {
    return format(bean.getOrgId());
  }

  public void setOperclassid(String operclassid) {
    bean.setOperclassid(operclassid);
  }

  public String getOperclassid() {
    return format(bean.getOperclassid());
  }

  public void setOrgName(String orgName) {
    bean.setOrgName(orgName);
  }

  public String getOrgName() {
    return format(bean.getOrgName());
  }

  public void setClassdtlvalue(String classdtlvalue) {
    bean.setClassdtlvalue(classdtlvalue);
  }

  public String getClassdtlvalue() {
    return format(bean.getClassdtlvalue());
  }

  public void setOrgCode(String orgCode) {
    bean.setOrgCode(orgCode);
  }

  public String getOrgCode() {
    return format(bean.getOrgCode());
  }

  public void setSortseq(String sortseq) {
    bean.setSortseq(sortseq);
  }

  public String getSortseq() {
    return format(bean.getSortseq());
  }

  public void setEnabled(String enabled) {
    bean.setEnabled(enabled);
  }

  public String getEnabled() {
    return format(bean.getEnabled());
  }

  public void setComm(String comm) {
    bean.setComm(comm);
  }

  public String getComm() {
    return format(bean.getComm());
  }

  public void setClasstpath(String classtpath) {
    bean.setClasstpath(classtpath);
  }

  public String getClasstpath() {
    return format(bean.getClasstpath());
  }

  /**
   * Like OrgBean, this pair binds under the property name "POrgId".
   */
  public void setPOrgId(String pOrgId) {
    bean.setPOrgId(pOrgId);
  }

  public String getPOrgId() {
    return format(bean.getPOrgId());
  }

  public void setDefinestr(String definestr) {
    bean.setDefinestr(definestr);
  }

  public String getDefinestr() {
    return format(bean.getDefinestr());
  }

  public void setOrgFullName(String orgFullName) {
    bean.setOrgFullName(orgFullName);
  }

  public String getOrgFullName() {
    return format(bean.getOrgFullName());
  }

  public void setOrgShortName(String orgShortName) {
    bean.setOrgShortName(orgShortName);
  }

  public String getOrgShortName() {
    return format(bean.getOrgShortName());
  }

  public void setOrgEnglishName(String orgEnglishName) {
    bean.setOrgEnglishName(orgEnglishName);
  }

  public String getOrgEnglishName() {
    return format(bean.getOrgEnglishName());
  }

  public void setPhoneNumber(String phoneNumber) {
    bean.setPhoneNumber(phoneNumber);
  }

  public String getPhoneNumber() {
    return format(bean.getPhoneNumber());
  }

  public void setAddress(String address) {
    bean.setAddress(address);
  }

  public String getAddress() {
    return format(bean.getAddress());
  }

  public void setZipCode(String zipCode) {
    bean.setZipCode(zipCode);
  }

  public String getZipCode() {
    return format(bean.getZipCode());
  }

  public void setOrgLevel(String orgLevel) {
    bean.setOrgLevel(orgLevel);
  }

  public String getOrgLevel() {
    return format(bean.getOrgLevel());
  }

  public void setAttribute7(String attribute7) {
    bean.setAttribute7(attribute7);
  }

  public String getAttribute7() {
    return format(bean.getAttribute7());
  }

  public void setAttribute8(String attribute8) {
    bean.setAttribute8(attribute8);
  }

  public String getAttribute8() {
    return format(bean.getAttribute8());
  }

  /**
   * Kept only as the name of a form-owned CodeBean, so getbean() does not carry it.
   */
  public void setCalfunname(String calfunname) {
    calfunnameBean.setName(calfunname);
  }

  public String getCalfunname() {
    return format(calfunnameBean.getName());
  }
  
  public void setEnabledName(String enabledName){
    enablednameBean.setName(enabledName);
  }
  
  public String getEnabledName(){
    return format(enablednameBean.getName());
  }
  
  /**
   * This and the next two properties are stored in the form's UserClassBean, not in OrgBean.
   */
  public void setOperclasscd(String operclasscd){
    userClassBean.setOperclasscd(operclasscd);
  }
  
  public String getOperclasscd(){
    return format(userClassBean.getOperclasscd());
  }
  
  public void setCalfunid(String calfunid){
    userClassBean.setCalfunid(calfunid);
  }
  
  public String getCalfunid(){
    return format(userClassBean.getCalfunid());
  }
  
  public void setOperclassnm(String operclassnm){
    userClassBean.setOperclassnm(operclassnm);
  }
  
  public String getOperclassnm(){
    return format(userClassBean.getOperclassnm());
  }
  
  /**
   * The parent's name goes into the classdtlname of a separate UserClassDataBean. It is not tied
   * to getPOrgId, so the two must be set together to stay consistent. This pair binds as
   * "POrgName".
   */
  public void setPOrgName(String pOrgName){
    userClassDataBean.setClassdtlname(pOrgName);
  }
  
  public String getPOrgName(){
    return format(userClassDataBean.getClassdtlname());
  }
  
  public void setPOrgCode(String pOrgCode){
    userClassDataBean.setClassdtlcd(pOrgCode);
  }
  
  public String getPOrgCode(){
    return format(userClassDataBean.getClassdtlcd());
  }
  
  /**
   * A separate value from the organization's own sortseq, so setting one leaves the other
   * unchanged.
   */
  public void setPSortseq(String pSortseq){
    userClassDataBean.setSortseq(pSortseq);
  }
  
  public String getPSortseq(){
    return format(userClassDataBean.getSortseq());
  }
  
  /**
   * The display name for the level, held apart from the level value returned by getOrgLevel.
   */
  public void setOrgLevelName(String orgLevelName){
    this.levelBean.setName(orgLevelName);
  }
  
  public String getOrgLevelName(){
    return format(this.levelBean.getName());
  }
  
  /**
   * Builds 29 lines of the form "name : label = [value]", each ending in a newline. Every value
   * comes through its getter, so format() applies here as well.
   */
  @Override
  public String toString(){
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("orgId : 组织机构ID = ["+getOrgId()+"]"+nStr);
    sb.append("operclassid : 分类ID = ["+getOperclassid()+"]"+nStr);
    sb.append("orgName : 组织机构名称 = ["+getOrgName()+"]"+nStr);
    sb.append("classdtlvalue : 数据值 = ["+getClassdtlvalue()+"]"+nStr);
    sb.append("orgCode : 机构代码 = ["+getOrgCode()+"]"+nStr);
    sb.append("sortseq : 排序序号 = ["+getSortseq()+"]"+nStr);
    sb.append("enabled : 记录有效 = ["+getEnabled()+"]"+nStr);
    sb.append("comm : 备注 = ["+getComm()+"]"+nStr);
    sb.append("classtpath : 树状路径 = ["+getClasstpath()+"]"+nStr);
    sb.append("pOrgId : 上级分类明细ID = ["+getPOrgId()+"]"+nStr);
    sb.append("definestr : 标识方法 = ["+getDefinestr()+"]"+nStr);
    sb.append("orgFullName : 机构全称 动态属性1 = ["+getOrgFullName()+"]"+nStr);
    sb.append("orgShortName : 机构简称 动态属性2 = ["+getOrgShortName()+"]"+nStr);
    sb.append("orgEnglishName : 机构英文名称 动态属性3 = ["+getOrgEnglishName()+"]"+nStr);
    sb.append("phoneNumber : 联系电话 动态属性4 = ["+getPhoneNumber()+"]"+nStr);
    sb.append("address : 地址 动态属性5 = ["+getAddress()+"]"+nStr);
    sb.append("zipCode : 动态属性6 = ["+getZipCode()+"]"+nStr);
    sb.append("orgLevel : 组织机构级别 = ["+getOrgLevel()+"]"+nStr);
    sb.append("attribute7 : 属性7 = ["+getAttribute7()+"]"+nStr);
    sb.append("attribute8 : 动态属性8 = ["+getAttribute8()+"]"+nStr);
    sb.append("calfunname : 计算方法名称 = ["+getCalfunname()+"]"+nStr);
    sb.append("enabledName : 有效性名称 = ["+getEnabledName()+"]"+nStr);
    sb.append("operclasscd : 分类代码 = ["+getOperclasscd()+"]"+nStr);
    sb.append("calfunid : 计算方法 = ["+getCalfunid()+"]"+nStr);
    sb.append("operclassnm : 分类名称 = ["+getOperclassnm()+"]"+nStr);
    sb.append("pOrgName : 上级机构名称 = ["+getPOrgName()+"]"+nStr);
    sb.append("pOrgCode : 上级机构代码 = ["+getPOrgCode()+"]"+nStr);
    sb.append("pSortseq : 上级机构排序 = ["+getPSortseq()+"]"+nStr);
    sb.append("orgLevelName : 级别名称 = ["+getOrgLevelName()+"]"+nStr);
    return sb.toString();
  }
  
  /**
   * Returns true whatever the field values are, so no input is ever rejected here.
   */
  public boolean isValid(){
    return true;
  }

}
