/*
 * Serializable holder for one row of single-series chart data: a count, a condition string, an id
 * and a name.
 */
package org.solvelor.application.chart.chartsingle.bean;

import java.io.Serializable;

/**
 * 一个ChartSingleXML中的一行数据的基本存贮
 */
public class ChartSingleBean
  implements Serializable {
  private String cnt;
  private String subqrystr;
  private String id;
  private String name;
  public ChartSingleBean() {
  }

  public void setCnt(String cnt) {
    this.cnt = cnt;
  }

  /**
   * Getters return the stored value unchanged, including null, with no formatting applied.
   */
  public String getCnt() {
    return cnt;
  }

  public void setSubqrystr(String subqrystr) {
    this.subqrystr = subqrystr;
  }

  public String getSubqrystr() {
    return subqrystr;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

}
