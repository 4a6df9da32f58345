/*
 * Carries one row of multi-series chart data: a count, a condition string, a category id/name pair
 * and a series id/name pair. Setters store raw values, while every getter passes the value through
 * the inherited format(), so readers such as ChartMulti see formatted text. toString lists every
 * field on its own line, and isValid accepts any content.
 */
package org.solvelor.application.chart.chartmulti.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 多系列统计图的一行数据：cnt 统计值，subqrystr 条件，
 * id1/name1 横轴（分类），id2/name2 系列
 */
public class ChartMultiForm extends AbstractForm {
    private String cnt;
    private String subqrystr;
    private String id1;
    private String id2;
    private String name1;
    private String name2;
     public ChartMultiForm() {
       super();
     }
    public void setCnt(String cnt)
    {
      this.cnt = cnt;
    }
    public String getCnt()
    {
      return format(cnt);
    }
    public void setSubqrystr(String subqrystr)
    {
      this.subqrystr = subqrystr;
    }
    public String getSubqrystr()
    {
      return format(subqrystr);
    }
    public void setId1(String id1)
    {
      this.id1 = id1;
    }
    public String getId1()
    {
      return format(id1);
    }
    public void setId2(String id2)
    {
      this.id2 = id2;
    }
    public String getId2()
    {
      return format(id2);
    }
    public void setName1(String name1)
    {
      this.name1 = name1;
    }
    public String getName1()
    {
      return format(name1);
    }
    public void setName2(String name2)
    {
      this.name2 = name2;
    }
    public String getName2()
    {
      return format(name2);
    }


/**
 * Each line is built from the getters, so it shows the formatted values rather than the raw
 * fields.
 */
public String toString(){
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("cnt : \u7edf\u8ba1\u503c = ["+ getCnt() +"]"+nStr);
    sb.append("subqrystr : \u6761\u4ef6 = ["+ getSubqrystr() +"]"+nStr);
    sb.append("id1 : \u5206\u7c7bID = ["+ getId1() +"]"+nStr);
    sb.append("id2 : \u7cfb\u5217ID = ["+ getId2() +"]"+nStr);
    sb.append("name1 : \u5206\u7c7b\u540d\u79f0 = ["+ getName1() +"]"+nStr);
    sb.append("name2 : \u7cfb\u5217\u540d\u79f0 = ["+ getName2() +"]"+nStr);
    return sb.toString();
 }
 public boolean isValid(){
    return true;
 }
}
