/*
 * Holds the settings of one grid column as plain nullable strings, with one getter and one setter
 * per field. Nothing is converted or checked, so any value, including null or an empty string, is
 * stored and returned exactly as given. GridColumnForm wraps one instance and forwards its own
 * accessors to it. The class is serializable with a fixed ID.
 */
package org.solvelor.application.epb.gridcolumn.bean;

import java.io.Serializable;

/**
 * <p>Title: 表格列信息表 </p>
 *
 * <p>Description: GridColumnBean为实体类 </p>
 */
public class GridColumnBean implements Serializable {
	
	 /**
	  * A fixed ID stops Java serialization from deriving one from the class shape, so adding an
	  * accessor does not on its own break reading earlier serialized instances; changing this
	  * number makes those instances fail with InvalidClassException.
	  */
	 private static final long serialVersionUID = 1024382785L;

	 private String categoryId; //字典类型ID
	 /**
	  * The width is kept as text, so any arithmetic on it needs the caller to parse the string
	  * first.
	  */
	 private String cellwidth; //字段宽度
	 private String columnDataType; //数据类型
	 private String columnId; //字段ID
	 private String columnLabel; //字段标签
	 private String columnName; //字段名称
	 private String comm; //备注
	 private String displayMark; //显示标记
	 private String gridId; //表格ID
	 private String groupnum; //归类标记
	 private String lovDataType; //LOV数据类型
	 /**
	  * The ordering number is stored as text, so comparing these values directly sorts "10" before
	  * "9"; callers that order by it must parse it first.
	  */
	 private String orderSequence; //排序序号
	 /**
	  * The key flag stays a string with no boolean conversion, so callers compare the text
	  * themselves.
	  */
	 private String pk; //是否主键
	 private String queryMark; //查询标记
	 private String queryType; //查询类型
	 private String sortMark; //排序标记

	/**
	 * Each setter assigns without trimming or validation, and the matching getter returns that
	 * same reference.
	 */
	public void setCategoryId(String categoryId) {
	      this.categoryId=categoryId;
	}
	public String getCategoryId() {
	      return this.categoryId;
	}
	public void setCellwidth(String cellwidth) {
	      this.cellwidth=cellwidth;
	}
	public String getCellwidth() {
	      return this.cellwidth;
	}
	public void setColumnDataType(String columnDataType) {
	      this.columnDataType=columnDataType;
	}
	public String getColumnDataType() {
	      return this.columnDataType;
	}
	public void setColumnId(String columnId) {
	      this.columnId=columnId;
	}
	public String getColumnId() {
	      return this.columnId;
	}
	public void setColumnLabel(String columnLabel) {
	      this.columnLabel=columnLabel;
	}
	public String getColumnLabel() {
	      return this.columnLabel;
	}
	public void setColumnName(String columnName) {
	      this.columnName=columnName;
	}
	public String getColumnName() {
	      return this.columnName;
	}
	public void setComm(String comm) {
	      this.comm=comm;
	}
	public String getComm() {
	      return this.comm;
	}
	public void setDisplayMark(String displayMark) {
	      this.displayMark=displayMark;
	}
	public String getDisplayMark() {
	      return this.displayMark;
	}
	public void setGridId(String gridId) {
	      this.gridId=gridId;
	}
	public String getGridId() {
	      return this.gridId;
	}
	public void setGroupnum(String groupnum) {
	      this.groupnum=groupnum;
	}
	public String getGroupnum() {
	      return this.groupnum;
	}
	public void setLovDataType(String lovDataType) {
	      this.lovDataType=lovDataType;
	}
	public String getLovDataType() {
	      return this.lovDataType;
	}
	public void setOrderSequence(String orderSequence) {
	      this.orderSequence=orderSequence;
	}
	public String getOrderSequence() {
	      return this.orderSequence;
	}
	public void setPk(String pk) {
	      this.pk=pk;
	}
	public String getPk() {
	      return this.pk;
	}
	public void setQueryMark(String queryMark) {
	      this.queryMark=queryMark;
	}
	public String getQueryMark() {
	      return this.queryMark;
	}
	public void setQueryType(String queryType) {
	      this.queryType=queryType;
	}
	public String getQueryType() {
	      return this.queryType;
	}
	public void setSortMark(String sortMark) {
	      this.sortMark=sortMark;
	}
	public String getSortMark() {
	      return this.sortMark;
	}
}
