/*
 * Holds five string fields with plain getters and setters; no value is checked or converted, so
 * null or empty strings pass through unchanged.
 */
package org.solvelor.application.console.showorder.bean;

import java.io.Serializable;

public class ShowOrderBean implements Serializable {

  private String myqryid;
  private String colid;
  private String ordermk;
  private String ordermode;
  private String orderseq;

  /**
   * The no-argument constructor leaves every field null until a setter runs.
   */
  public ShowOrderBean() {
  }

  public void setMyqryid(String myqryid) {
    this.myqryid = myqryid;
  }

  public String getMyqryid() {
    return myqryid;
  }

  public void setColid(String colid) {
    this.colid = colid;
  }

  public String getColid() {
    return colid;
  }

  public void setOrdermk(String ordermk) {
    this.ordermk = ordermk;
  }

  public String getOrdermk() {
    return ordermk;
  }

  public void setOrdermode(String ordermode) {
    this.ordermode = ordermode;
  }

  public String getOrdermode() {
    return ordermode;
  }

  public void setOrderseq(String orderseq) {
    this.orderseq = orderseq;
  }

  public String getOrderseq() {
    return orderseq;
  }
}
