/*
 * Holds one row of visit-chart data as three strings (logon date, hour count, operator count),
 * which VisitChartForm reads and writes through these plain accessors.
 */
package org.solvelor.application.chart.visitchart.bean;

import java.io.Serializable;

/**
 * 一个VisitChartXML中的一行数据的基本存贮
 * <VISITCHART>
 *      <ITEM>
 *          <LOGONDATE>登录日期</LOGONDATE>
 *          <HOURCNT>时长统计</HOURCNT>
 *          <OPERCNT>人数统计</OPERCNT>
 *      </ITEM>
 * </VISITCHART>
 */
public class VisitChartBean
  implements Serializable {
  private static final long serialVersionUID = -732642012L;
  /**
   * All three fields start null and stay null until set; the setters store values as given, with
   * no conversion or checking.
   */
  private String logondate;
  private String hourcnt;
  private String opercnt;
  public VisitChartBean() {
  }

  public void setLogondate(String logondate) {
    this.logondate = logondate;
  }

  public String getLogondate() {
    return logondate;
  }

  public void setHourcnt(String hourcnt) {
    this.hourcnt = hourcnt;
  }

  public String getHourcnt() {
    return hourcnt;
  }

  public void setOpercnt(String opercnt) {
    this.opercnt = opercnt;
  }

  public String getOpercnt() {
    return opercnt;
  }

}
