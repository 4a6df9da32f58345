/*
 * Gathers a ShowOrderBean, a CodeBean and a GridColumnBean behind one flat set of string
 * properties, with each property routed to exactly one of the three. Setters write straight into
 * the held object. Getters read the value back and pass it through the inherited format method
 * before returning it. A separate list slot carries the rows for queries, and toString dumps every
 * property, one per line.
 */
package org.solvelor.application.console.showorder.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ShowOrderForm extends AbstractForm {

  //查询功能需要使用的变量
  private ArrayList al = new ArrayList();
  //主表
  private ShowOrderBean bean = new ShowOrderBean();
  //关联字段
  private CodeBean ordermodeBean = new CodeBean();
  /**
   * Created here and never replaced, so the column setters and getters from setQueryType to
   * getOrderSequence always reach the same object.
   */
  private GridColumnBean gridColumnBean = new GridColumnBean();

  public ShowOrderForm() {
  }

  /**
   * 设置列表
   * @param al ArrayList
   */
  public void setShowOrderList(ArrayList al) {
    // Stores the caller's list itself rather than a copy, so later changes to that list show
    // through getShowOrderList.
    this.al = al;
  }

  /**
   * 列表
   * @return ArrayList
   */
  public ArrayList getShowOrderList() {
    return al;
  }

  /**
   * Swaps in a whole ShowOrderBean; after this, setMyqryid through getOrderseq work on the new
   * object and the old one is no longer touched. Passing null makes those ten methods throw
   * NullPointerException.
   */
  public void setbean(ShowOrderBean bean) {
    this.bean = bean;
  }

  /**
   * 获取主表实体
   * @return ShowOrderBean
   */
  public ShowOrderBean getbean() {
    // Returns the held bean directly, so values read from it skip the format step that the
    // individual getters apply.
    return this.bean;
  }

  public void setMyqryid(String myqryid) {
    bean.setMyqryid(myqryid);
  }

  /**
   * Like every getter in this form, returns what the inherited format method makes of the stored
   * value, so the result may differ from what the setter received.
   */
  public String getMyqryid() {
    return format(bean.getMyqryid());
  }

  public void setColid(String colid) {
    bean.setColid(colid);
  }

  public String getColid() {
    return format(bean.getColid());
  }

  public void setOrdermk(String ordermk) {
    bean.setOrdermk(ordermk);
  }

  public String getOrdermk() {
    return format(bean.getOrdermk());
  }

  public void setOrdermode(String ordermode) {
    bean.setOrdermode(ordermode);
  }

  public String getOrdermode() {
    return format(bean.getOrdermode());
  }

  public void setOrderseq(String orderseq) {
    bean.setOrderseq(orderseq);
  }

  public String getOrderseq() {
    return format(bean.getOrderseq());
  }

  /**
   * The ordermode name is kept in the separate CodeBean, not in ShowOrderBean, so setting it
   * leaves getOrdermode unchanged.
   */
  public void setOrdermodeName(String ordermodeName) {
    ordermodeBean.setName(ordermodeName);
  }

  public String getOrdermodeName() {
    return format(ordermodeBean.getName());
  }

  /**
   * From here to getOrderSequence, each property is kept in the GridColumnBean and none of them is
   * stored in ShowOrderBean.
   */
  public void setQueryType(String queryType) {
    gridColumnBean.setQueryType(queryType);
  }

  public String getQueryType() {
    return format(gridColumnBean.getQueryType());
  }

  public void setGridId(String gridId) {
    gridColumnBean.setGridId(gridId);
  }

  public String getGridId() {
    return format(gridColumnBean.getGridId());
  }

  public void setColumnName(String columnName) {
    gridColumnBean.setColumnName(columnName);
  }

  public String getColumnName() {
    return format(gridColumnBean.getColumnName());
  }

  public void setColumnLabel(String columnLabel) {
    gridColumnBean.setColumnLabel(columnLabel);
  }

  public String getColumnLabel() {
    return format(gridColumnBean.getColumnLabel());
  }

  public void setColumnDataType(String columnDataType) {
    gridColumnBean.setColumnDataType(columnDataType);
  }

  public String getColumnDataType() {
    return format(gridColumnBean.getColumnDataType());
  }

  public void setDisplayMark(String displayMark) {
    gridColumnBean.setDisplayMark(displayMark);
  }

  public String getDisplayMark() {
    return format(gridColumnBean.getDisplayMark());
  }

  public void setQueryMark(String queryMark) {
    gridColumnBean.setQueryMark(queryMark);
  }

  public String getQueryMark() {
    return format(gridColumnBean.getQueryMark());
  }

  public void setSortMark(String sortMark) {
    gridColumnBean.setSortMark(sortMark);
  }

  public String getSortMark() {
    return format(gridColumnBean.getSortMark());
  }

  public void setComm(String comm) {
    gridColumnBean.setComm(comm);
  }

  public String getComm() {
    return format(gridColumnBean.getComm());
  }

  public void setCategoryId(String categoryId) {
    gridColumnBean.setCategoryId(categoryId);
  }

  public String getCategoryId() {
    return format(gridColumnBean.getCategoryId());
  }

  public void setPk(String pk) {
    gridColumnBean.setPk(pk);
  }

  public String getPk() {
    return format(gridColumnBean.getPk());
  }

  public void setLovDataType(String lovDataType) {
    gridColumnBean.setLovDataType(lovDataType);
  }

  public String getLovDataType() {
    return format(gridColumnBean.getLovDataType());
  }

  /**
   * Distinct from orderseq: this value sits in the GridColumnBean while orderseq sits in
   * ShowOrderBean, and nothing keeps the two in step.
   */
  public void setOrderSequence(String orderSequence) {
    gridColumnBean.setOrderSequence(orderSequence);
  }

  public String getOrderSequence() {
    return format(gridColumnBean.getOrderSequence());
  }

  public String toString() {
    // Builds one line per property in the form name : label = [value]. It calls the formatting
    // getters, so the dump shows what those getters return. The list held in al is not included.
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    //主表
    sb.append("myqryid : 查询方式ID" + " = " + "[" + this.getMyqryid() + "]" + nStr);
    sb.append("colid : 字段ID" + " = " + "[" + this.getColid() + "]" + nStr);
    sb.append("ordermk : 是否参加排序" + " = " + "[" + this.getOrdermk() + "]" + nStr);
    sb.append("ordermode : 排序方式" + " = " + "[" + this.getOrdermode() + "]" + nStr);
    sb.append("orderseq : 排序顺序" + " = " + "[" + this.getOrderseq() + "]" + nStr);
    sb.append("ordermodeName : 排序方式名称" + " = " + "[" + this.getOrdermodeName() + "]" + nStr);
    sb.append("queryType : 查询类型" + " = " + "[" + this.getQueryType() + "]" + nStr);
    sb.append("gridId : 表格ID" + " = " + "[" + this.getGridId() + "]" + nStr);
    sb.append("columnName : 字段名称" + " = " + "[" + this.getColumnName() + "]" + nStr);
    sb.append("columnLabel : 字段标签" + " = " + "[" + this.getColumnLabel() + "]" +
              nStr);
    sb.append("columnDataType : 数据类型" + " = " + "[" + this.getColumnDataType() +
              "]" + nStr);
    sb.append("displayMark : 显示标记" + " = " + "[" + this.getDisplayMark() + "]" +
              nStr);
    sb.append("queryMark : 查询标记" + " = " + "[" + this.getQueryMark() + "]" + nStr);
    sb.append("sortMark : 排序标记" + " = " + "[" + this.getSortMark() + "]" + nStr);
    sb.append("comm : 备注" + " = " + "[" + this.getComm() + "]" + nStr);
    sb.append("categoryId : 字典类型ID" + " = " + "[" + this.getCategoryId() + "]" +
              nStr);
    sb.append("pk : 是否主键" + " = " + "[" + this.getPk() + "]" + nStr);
    sb.append("lovDataType : LOV数据类型" + " = " + "[" + this.getLovDataType() +
              "]" + nStr);
    sb.append("orderSequence : 排序序号" + " = " + "[" + this.getOrderSequence() +
              "]" + nStr);

    return sb.toString();
  }

  /**
   * 验证
   * @return boolean
   */
  public boolean isValid() {
    // Always reports the form as valid; no field is checked.
    return true;
  }
}
