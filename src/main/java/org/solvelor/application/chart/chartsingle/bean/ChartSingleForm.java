/*
 * Form wrapper around one ChartSingleBean. Setters write straight to the bean, getters read back
 * through the inherited format method, and a separate list field holds several records.
 */
package org.solvelor.application.chart.chartsingle.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class ChartSingleForm extends AbstractForm {
    private ChartSingleBean bean = new ChartSingleBean();
    /**
     * Independent of bean; it starts as an empty list and is replaced, not copied, by
     * setChartSingleList.
     */
    private ArrayList al = new ArrayList();
  public void setChartSingleList(ArrayList al)
  {
    this.al = al;
  }
  public ArrayList getChartSingleList()
  {
    return this.al;
  }
  public void setbean(ChartSingleBean bean)
  {
    this.bean = bean;
  }
  public ChartSingleBean getbean()
  {
    return this.bean;
  }
     public ChartSingleForm() {
       super();
     }
    public void setCnt(String cnt)
    {
      bean.setCnt(cnt);
    }
    public String getCnt()
    {
      return format(bean.getCnt());
    }
    public void setSubqrystr(String subqrystr)
    {
      bean.setSubqrystr(subqrystr);
    }
    public String getSubqrystr()
    {
      return format(bean.getSubqrystr());
    }
    public void setId(String id)
    {
      bean.setId(id);
    }
    public String getId()
    {
      return format(bean.getId());
    }
    public void setName(String name)
    {
      bean.setName(name);
    }
    public String getName()
    {
      return format(bean.getName());
    }


/**
 * Prints each field on its own line as its name, a fixed label and the formatted value in
 * brackets.
 */
public String toString(){
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("cnt : \u7edf\u8ba1\u503c = ["+ getCnt() +"]"+nStr);
    sb.append("subqrystr : \u6761\u4ef6 = ["+ getSubqrystr() +"]"+nStr);
    sb.append("id : \u6570\u636eID = ["+ getId() +"]"+nStr);
    sb.append("name : \u6807\u7b7e\u540d\u79f0 = ["+ getName() +"]"+nStr);
    return sb.toString();
 }
 /**
  * Performs no checks and always reports the form as valid.
  */
 public boolean isValid(){
    return true;
 }
}
