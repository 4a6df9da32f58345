package org.solvelor.application.chart.visitchart.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * VisitChartXML的基本数据存储形式，可以用ArrayList来存储一个VisitChartXML.
 */
public class VisitChartForm extends AbstractForm {

  /**
   * The three field setters write into this bean, so setbean discards values set before it.
   */
  private VisitChartBean bean = new VisitChartBean();          //基本数据存储
  // VisitChartXML类中多行数据存储用ArrayList表示，相当于一个VisitChartXML.
  private ArrayList al = new ArrayList();

  public VisitChartForm() {
  }
  /**
   * 设置 VisitChartXML.
   * @param al ArrayList 数据来源,即VisitChartXML.
   */
  public void setVisitChartList(ArrayList al) {
    // Keeps the caller's list itself, so later changes to that list show here.
    this.al = al;
  }
  /**
   * 获取 ArrayList
   * @return VisitChartXML.
   */
  public ArrayList getVisitChartList() {
    return al;
  }
  /**
   * 设置 bean.
   * @param bean 数据来源,即bean
   */
  public void setbean(VisitChartBean bean) {
    this.bean = bean;
  }

  /**
   * 获取 bean.
   * @return 返回bean.
   */
  public VisitChartBean getbean() {
    return bean;
  }
  /**
   * 设置登录日期
   * @param logondate 登录日期
   */
  public void setLogondate(String logondate) {
    bean.setLogondate(logondate);
  }
  /**
   * 获取登录日期
   * @return 经format处理后的登录日期.
   */
  public String getLogondate() {
    // Returns the formatted value, not the stored one; getbean() gives the raw values.
    return format(bean.getLogondate());
  }

  /**
   * 设置时长统计
   * @param hourcnt 时长统计
   */
  public void setHourcnt(String hourcnt) {
    bean.setHourcnt(hourcnt);
  }
  /**
   * 获取时长统计
   * @return 经format处理后的时长统计.
   */
  public String getHourcnt() {
    return format(bean.getHourcnt());
  }

  /**
   * 设置人数统计
   * @param opercnt 人数统计
   */
  public void setOpercnt(String opercnt) {
    bean.setOpercnt(opercnt);
  }
  /**
   * 获取人数统计
   * @return 经format处理后的人数统计.
   */
  public String getOpercnt() {
    return format(bean.getOpercnt());
  }

  /**
   * 输出字段内容到一个字符串
   * @return String  包含字段信息的一个字符串.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    // Uses the formatted getters, so the output shows formatted values.
    sb.append("logondate : 登录日期" + " = [" + getLogondate() + "]" + nStr);
    sb.append("hourcnt : 时长统计" + " = [" + getHourcnt() + "]" + nStr);
    sb.append("opercnt : 人数统计" + " = [" + getOpercnt() + "]" + nStr);
    return sb.toString();
  }
//检验字段是否符合规则
  public boolean isValid() {
    return true;
  }
}
