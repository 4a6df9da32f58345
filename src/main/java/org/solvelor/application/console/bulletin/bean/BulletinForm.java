/*
 * Bulletin form that stores its record fields in a wrapped BulletinBean and passes every getter
 * result through the inherited format method. It also holds isNew and isNewName, each in the name
 * slot of its own CodeBean. A separate list holds bulletins for display, toString gives a labelled
 * dump, and isValid accepts every form.
 */
package org.solvelor.application.console.bulletin.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>通知公告</p>
 */
public class BulletinForm extends AbstractForm {
  private BulletinBean bean = new BulletinBean();
  private CodeBean isNewBean = new CodeBean();
  private CodeBean isNewNameBean = new CodeBean();
  /**
   * Starts as an empty ArrayList, so getBulletinList returns null only after null has been set.
   */
  private java.util.ArrayList al = new java.util.ArrayList();

  public BulletinForm() {
  }

  public void setBulletinList(ArrayList al) {
    this.al = al;
  }

  public ArrayList getBulletinList() {
    return al;
  }

  /**
   * Replaces the wrapped bean. Later field setters write into the new bean, and values set earlier
   * stay with the old one.
   */
  public void setbean(BulletinBean bean) {
    this.bean = bean;
  }

  public BulletinBean getbean() {
    return this.bean;
  }

  public void setBcoperid(String bcoperid) {
    bean.setBcoperid(bcoperid);
  }

  public String getBcoperid() {
    return this.format(bean.getBcoperid());
  }

  public void setBctime(String bctime) {
    bean.setBctime(bctime);
  }

  public String getBctime() {
    return this.format(bean.getBctime());
  }

  public void setBcusername(String bcusername) {
    bean.setBcusername(bcusername);
  }

  public String getBcusername() {
    return this.format(bean.getBcusername());
  }

  public void setBulletinId(String bulletinId) {
    bean.setBulletinId(bulletinId);
  }

  public String getBulletinId() {
    return this.format(bean.getBulletinId());
  }

  public void setBulletintitle(String bulletintitle) {
    bean.setBulletintitle(bulletintitle);
  }

  public String getBulletintitle() {
    return this.format(bean.getBulletintitle());
  }

  public void setExpiretime(String expiretime) {
    bean.setExpiretime(expiretime);
  }

  public String getExpiretime() {
    return this.format(bean.getExpiretime());
  }

  public void setLinkfile(String linkfile) {
    bean.setLinkfile(linkfile);
  }

  public String getLinkfile() {
    return this.format(bean.getLinkfile());
  }

  /**
   * isNew is not a BulletinBean field; it lives as the name of its own CodeBean.
   */
  public void setIsNew(String isNew) {
    isNewBean.setName(isNew);
  }

  public String getIsNew() {
    return this.format(isNewBean.getName());
  }

  public void setIsNewName(String isNewName) {
    isNewNameBean.setName(isNewName);
  }

  public String getIsNewName() {
    return this.format(isNewNameBean.getName());
  }

  /**
   * Writes one labelled line per field, with the value in brackets. It reads through the getters,
   * so every value is already passed through format.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";

    sb.append("bcoperid : 发布人员ID = [" + getBcoperid() + "]" + nStr);
    sb.append("bctime : 发布时间 = [" + getBctime() + "]" + nStr);
    sb.append("bcusername : 发布人员名称 = [" + getBcusername() + "]" + nStr);
    sb.append("bulletinId : 通知公告ID = [" + getBulletinId() + "]" + nStr);
    sb.append("bulletintitle : 标题 = [" + getBulletintitle() + "]" + nStr);
    sb.append("expiretime : 过期时间 = [" + getExpiretime() + "]" + nStr);
    sb.append("linkfile : 连接文件 = [" + getLinkfile() + "]" + nStr);
    sb.append("isNew : 是否新公告 = [" + getIsNew() + "]" + nStr);
    sb.append("isNewName : 是否新公告名称 = [" + getIsNewName() + "]" + nStr);

    return sb.toString();
  }

  /**
   * Makes no checks and returns true for any field combination.
   */
  public boolean isValid() {
    return true;

  }

}
