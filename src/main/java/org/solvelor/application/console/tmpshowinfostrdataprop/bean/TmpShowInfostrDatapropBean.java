/*
 * Holds one flat record of eleven string properties as a plain serializable value object. The
 * record is filled through its setters and read back through its getters, with no state beyond
 * those fields. TmpShowInfostrDatapropForm keeps one instance and forwards its own property
 * setters here.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.bean;

import java.io.Serializable;

/**
 * Every property is a String with a matching setter and getter pair. No field is typed, parsed or
 * checked, so dates, numbers or codes arrive exactly as the caller supplied them.
 */
public class TmpShowInfostrDatapropBean implements Serializable {
  
  /**
   * All fields start as null and stay null until set, so readers must allow for missing values.
   */
  private String tshowmodeid;
  private String infostrdataid;
  private String propnm;
  private String propval;
  private String calfunid;
  private String comm;
  private String strcd;
  private String strdtlid;
  private String strdtlnm;
  private String strdtlcomm;
  private String calfunval;
  
  /**
   * Setters store the value as given: null, empty or untrimmed strings are kept unchanged, and
   * nothing ties one field to another.
   */
  public void setTshowmodeid(String tshowmodeid) {
    this.tshowmodeid = tshowmodeid;
  }
  
  /**
   * Getters return the stored reference directly, with no formatting; formatted reads go through
   * the form's getters instead.
   */
  public String getTshowmodeid() {
    return tshowmodeid;
  }
  
  public void setInfostrdataid(String infostrdataid) {
    this.infostrdataid = infostrdataid;
  }
  
  public String getInfostrdataid() {
    return infostrdataid;
  }
  
  public void setPropnm(String propnm) {
    this.propnm = propnm;
  }
  
  public String getPropnm() {
    return propnm;
  }
  
  public void setPropval(String propval) {
    this.propval = propval;
  }
  
  public String getPropval() {
    return propval;
  }
  
  public void setCalfunid(String calfunid) {
    this.calfunid = calfunid;
  }
  
  public String getCalfunid() {
    return calfunid;
  }
  
  public void setComm(String comm) {
    this.comm = comm;
  }
  
  public String getComm() {
    return comm;
  }
  
  public void setStrcd(String strcd) {
    this.strcd = strcd;
  }
  
  public String getStrcd() {
    return strcd;
  }
  
  public void setStrdtlid(String strdtlid) {
    this.strdtlid = strdtlid;
  }
  
  public String getStrdtlid() {
    return strdtlid;
  }
  
  public void setStrdtlnm(String strdtlnm) {
    this.strdtlnm = strdtlnm;
  }
  
  public String getStrdtlnm() {
    return strdtlnm;
  }
  
  public void setStrdtlcomm(String strdtlcomm) {
    this.strdtlcomm = strdtlcomm;
  }
  
  public String getStrdtlcomm() {
    return strdtlcomm;
  }
  
  public void setCalfunval(String calfunval) {
    this.calfunval = calfunval;
  }
  
  public String getCalfunval() {
    return calfunval;
  }
}
