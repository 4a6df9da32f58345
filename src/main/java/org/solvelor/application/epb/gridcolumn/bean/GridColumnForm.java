/*
 * Gives the form layer a view of one grid column. Each setter forwards straight to a wrapped
 * GridColumnBean, and each getter returns the bean value passed through the format method
 * inherited from AbstractForm. Seven separate CodeBean holders carry display names for coded
 * fields, such as the sort mark, query type and data type. These names are set and read apart from
 * the codes themselves. A second, independent list field holds a collection of column entries,
 * toString dumps every field, and isValid accepts any state.
 */
package org.solvelor.application.epb.gridcolumn.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>Title: 表格列信息表</p>
 *
 * <p>Description: GridColumnForm为表单bean类</p>
 */
public class GridColumnForm extends AbstractForm {
	  /**
	   * Starts as an empty bean, not null. After setbean replaces it, every forwarded accessor
	   * reads and writes the new object, and values set earlier on the old bean stop showing.
	   * Passing null makes every later forwarded call throw NullPointerException.
	   */
	  private GridColumnBean bean=new GridColumnBean();
	/**
	 * A raw ArrayList with no element type, so its contents are unchecked and readers must cast.
	 * It is empty, not null, until setGridColumnList replaces it, possibly with null.
	 */
	private ArrayList al=new ArrayList();
	/**
	 * Stores the caller's list reference itself, so changes made later through either side show in
	 * both.
	 */
	public void setGridColumnList(ArrayList al) {
	    this.al=al;
	}

	public ArrayList getGridColumnList() {
	    return this.al;
	}

	public void setbean(GridColumnBean bean){
		this.bean=bean;
	}
	/**
	 * Returns the live bean rather than a copy, so edits through it appear in this form's getters.
	 */
	public GridColumnBean getbean(){
		return this.bean;
	}

     public void setCategoryId(String categoryId) {
	      bean.setCategoryId(categoryId);
	}

	/**
	 * Reads go through format, so the result may differ from what the setter stored; getbean()
	 * gives the raw value.
	 */
	public String getCategoryId() {
	      return format(bean.getCategoryId());
	}

     public void setCellwidth(String cellwidth) {
	      bean.setCellwidth(cellwidth);
	}

	public String getCellwidth() {
	      return format(bean.getCellwidth());
	}

     public void setColumnDataType(String columnDataType) {
	      bean.setColumnDataType(columnDataType);
	}

	public String getColumnDataType() {
	      return format(bean.getColumnDataType());
	}

     public void setColumnId(String columnId) {
	      bean.setColumnId(columnId);
	}

	public String getColumnId() {
	      return format(bean.getColumnId());
	}

     public void setColumnLabel(String columnLabel) {
	      bean.setColumnLabel(columnLabel);
	}

	public String getColumnLabel() {
	      return format(bean.getColumnLabel());
	}

     public void setColumnName(String columnName) {
	      bean.setColumnName(columnName);
	}

	public String getColumnName() {
	      return format(bean.getColumnName());
	}

     public void setComm(String comm) {
	      bean.setComm(comm);
	}

	public String getComm() {
	      return format(bean.getComm());
	}

     public void setDisplayMark(String displayMark) {
	      bean.setDisplayMark(displayMark);
	}

	public String getDisplayMark() {
	      return format(bean.getDisplayMark());
	}

     public void setGridId(String gridId) {
	      bean.setGridId(gridId);
	}

	public String getGridId() {
	      return format(bean.getGridId());
	}

     public void setGroupnum(String groupnum) {
	      bean.setGroupnum(groupnum);
	}

	public String getGroupnum() {
	      return format(bean.getGroupnum());
	}

     public void setLovDataType(String lovDataType) {
	      bean.setLovDataType(lovDataType);
	}

	public String getLovDataType() {
	      return format(bean.getLovDataType());
	}

     public void setOrderSequence(String orderSequence) {
	      bean.setOrderSequence(orderSequence);
	}

	public String getOrderSequence() {
	      return format(bean.getOrderSequence());
	}

     public void setPk(String pk) {
	      bean.setPk(pk);
	}

	public String getPk() {
	      return format(bean.getPk());
	}

     public void setQueryMark(String queryMark) {
	      bean.setQueryMark(queryMark);
	}

	public String getQueryMark() {
	      return format(bean.getQueryMark());
	}

     public void setQueryType(String queryType) {
	      bean.setQueryType(queryType);
	}

	public String getQueryType() {
	      return format(bean.getQueryType());
	}

     public void setSortMark(String sortMark) {
	      bean.setSortMark(sortMark);
	}

	public String getSortMark() {
	      return format(bean.getSortMark());
	}

     // ----------------- Code Bean ---------
     private CodeBean sortmknmBean = new CodeBean();
     /**
      * Only the name of each CodeBean is used here. These names are independent of the matching
      * code fields on the bean: setting sortMark does not change sortmknm, so both must be set by
      * the caller.
      */
     public void setSortmknm(String sortmknm) {
	     sortmknmBean.setName(sortmknm);
	}

	public String getSortmknm() {
	      return format(sortmknmBean.getName());
	}
     private CodeBean qrytynmBean = new CodeBean();
     public void setQrytynm(String qrytynm) {
	     qrytynmBean.setName(qrytynm);
	}

	public String getQrytynm() {
	      return format(qrytynmBean.getName());
	}
     private CodeBean lov_dtpnmBean = new CodeBean();
     public void setLov_dtpnm(String lov_dtpnm) {
	     lov_dtpnmBean.setName(lov_dtpnm);
	}

	public String getLov_dtpnm() {
	      return format(lov_dtpnmBean.getName());
	}
     private CodeBean qrymknmBean = new CodeBean();
     public void setQrymknm(String qrymknm) {
	     qrymknmBean.setName(qrymknm);
	}

	public String getQrymknm() {
	      return format(qrymknmBean.getName());
	}
     private CodeBean coldtnmBean = new CodeBean();
     public void setColdtnm(String coldtnm) {
	     coldtnmBean.setName(coldtnm);
	}

	public String getColdtnm() {
	      return format(coldtnmBean.getName());
	}
     private CodeBean pknmBean = new CodeBean();
     public void setPknm(String pknm) {
	     pknmBean.setName(pknm);
	}

	public String getPknm() {
	      return format(pknmBean.getName());
	}
     private CodeBean displaymknmBean = new CodeBean();
     public void setDisplaymknm(String displaymknm) {
	     displaymknmBean.setName(displaymknm);
	}

	public String getDisplaymknm() {
	      return format(displaymknmBean.getName());
	}

     //----------- End Code Bean ---------

	public String toString(){
	    // Builds one "name : label = [value]" line per field, 23 lines in all, each ending in a
	    // newline. For example, columnId "C1" gives "columnId : 字段ID = [C1]". Values come from the
	    // formatted getters, so the text shows what readers see rather than the raw bean contents.
	    StringBuffer sb=new StringBuffer();
	    String nStr="\n";
	    sb.append("categoryId : 字典类型ID"+" = [" + getCategoryId() + "]" + nStr);
	    sb.append("cellwidth : 字段宽度"+" = [" + getCellwidth() + "]" + nStr);
	    sb.append("columnDataType : 数据类型"+" = [" + getColumnDataType() + "]" + nStr);
	    sb.append("columnId : 字段ID"+" = [" + getColumnId() + "]" + nStr);
	    sb.append("columnLabel : 字段标签"+" = [" + getColumnLabel() + "]" + nStr);
	    sb.append("columnName : 字段名称"+" = [" + getColumnName() + "]" + nStr);
	    sb.append("comm : 备注"+" = [" + getComm() + "]" + nStr);
	    sb.append("displayMark : 显示标记"+" = [" + getDisplayMark() + "]" + nStr);
	    sb.append("gridId : 表格ID"+" = [" + getGridId() + "]" + nStr);
	    sb.append("groupnum : 归类标记"+" = [" + getGroupnum() + "]" + nStr);
	    sb.append("lovDataType : LOV数据类型"+" = [" + getLovDataType() + "]" + nStr);
	    sb.append("orderSequence : 排序序号"+" = [" + getOrderSequence() + "]" + nStr);
	    sb.append("pk : 是否主键"+" = [" + getPk() + "]" + nStr);
	    sb.append("queryMark : 查询标记"+" = [" + getQueryMark() + "]" + nStr);
	    sb.append("queryType : 查询类型"+" = [" + getQueryType() + "]" + nStr);
	    sb.append("sortMark : 排序标记"+" = [" + getSortMark() + "]" + nStr);
	    sb.append("sortmknm : 排序标记名称"+" = [" + getSortmknm() + "]" + nStr);
	    sb.append("qrytynm : 查询类型名称"+" = [" + getQrytynm() + "]" + nStr);
	    sb.append("lov_dtpnm : LOV数据类型名称"+" = [" + getLov_dtpnm() + "]" + nStr);
	    sb.append("qrymknm : 查询标记名称"+" = [" + getQrymknm() + "]" + nStr);
	    sb.append("coldtnm : 数据类型名称"+" = [" + getColdtnm() + "]" + nStr);
	    sb.append("pknm : 是否主键名称"+" = [" + getPknm() + "]" + nStr);
	    sb.append("displaymknm : 显示标记名称"+" = [" + getDisplaymknm() + "]" + nStr);
	    return sb.toString();
	}

	/**
	 * Returns true without inspecting any field, so null or empty values pass.
	 */
	public boolean isValid(){
		return true;
	}
}
