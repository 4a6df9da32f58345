/*
 * Serializable value holder for one bulletin record, with a plain get/set pair per field.
 * BulletinForm wraps one and delegates its field accessors to it.
 */
package org.solvelor.application.console.bulletin.bean;

import java.io.Serializable;

public class BulletinBean implements Serializable {
  private static final long serialVersionUID = 52900715L; //serial version UID

  /**
   * Every value, including the times bctime and expiretime, is kept as an unparsed String.
   */
  private String bcoperid;
  private String bctime;
  private String bcusername;
  private String bulletinId;
  private String bulletintitle;
  private String expiretime;
  private String linkfile;

  public void setBcoperid(String bcoperid) {
    this.bcoperid = bcoperid;
  }

  public String getBcoperid() {
    return bcoperid;
  }

  public void setBctime(String bctime) {
    this.bctime = bctime;
  }

  public String getBctime() {
    return bctime;
  }

  public void setBcusername(String bcusername) {
    this.bcusername = bcusername;
  }

  public String getBcusername() {
    return bcusername;
  }

  public void setBulletinId(String bulletinId) {
    this.bulletinId = bulletinId;
  }

  public String getBulletinId() {
    return bulletinId;
  }

  public void setBulletintitle(String bulletintitle) {
    this.bulletintitle = bulletintitle;
  }

  public String getBulletintitle() {
    return bulletintitle;
  }

  public void setExpiretime(String expiretime) {
    this.expiretime = expiretime;
  }

  public String getExpiretime() {
    return expiretime;
  }

  public void setLinkfile(String linkfile) {
    this.linkfile = linkfile;
  }

  public String getLinkfile() {
    return linkfile;
  }

}
