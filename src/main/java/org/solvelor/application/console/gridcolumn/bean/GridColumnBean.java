package org.solvelor.application.console.gridcolumn.bean;

import java.io.Serializable;

/**
 * One grid column's settings. Every value, including marks, sequence, key flag and width, is held
 * as a String. No field has a default, so any getter returns null until its setter runs.
 */
public class GridColumnBean implements Serializable {

    /**
     * 字段ID
     */
    private String columnId;

    /**
     * 表格ID
     */
    private String gridId;

    /**
     * 字段名称
     */
    private String columnName;

    /**
     * 字段标签
     */
    private String columnLabel;

    /**
     * 数据类型
     */
    private String columnDataType;

    /**
     * 查询类型
     */
    private String queryType;

    /**
     * 显示标记
     */
    private String displayMark;

    /**
     * 查询标记
     */
    private String queryMark;

    /**
     * 排序标记
     */
    private String sortMark;

    /**
     * 排序序号
     */
    private String orderSequence;

    /**
     * 备注
     */
    private String comm;

    /**
     * 字典类型ID
     */
    private String categoryId;

    /**
     * 是否主键
     */
    private String pk;

    /**
     * LOV数据类型
     */
    private String lovDataType;

    /**
     * The form's toString labels this as a grouping mark. It is stored as raw text like the other
     * fields.
     */
    private String groupnum;

    /**
     * The form's toString labels this as the column width. It stays a String, so any numeric check
     * or parsing happens outside this bean.
     */
    private String cellwidth;
	/**
	 * @param columnId The columnId to set.
	 */
	public void setColumnId(String columnId) {
		// Setters store exactly what they are given: no trimming and no validation. Null and empty
		// strings are kept as is.
		this.columnId = columnId;
	}
	/**
	 * @return Returns the columnId.
	 */
	public String getColumnId() {
		return columnId;
	}
	/**
	 * @param gridId The gridId to set.
	 */
	public void setGridId(String gridId) {
		this.gridId = gridId;
	}
	/**
	 * @return Returns the gridId.
	 */
	public String getGridId() {
		return gridId;
	}
	/**
	 * @param columnName The columnName to set.
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	/**
	 * @return Returns the columnName.
	 */
	public String getColumnName() {
		return columnName;
	}
	/**
	 * @param columnLabel The columnLabel to set.
	 */
	public void setColumnLabel(String columnLabel) {
		this.columnLabel = columnLabel;
	}
	/**
	 * @return Returns the columnLabel.
	 */
	public String getColumnLabel() {
		return columnLabel;
	}
	/**
	 * @param columnDataType The columnDataType to set.
	 */
	public void setColumnDataType(String columnDataType) {
		this.columnDataType = columnDataType;
	}
	/**
	 * @return Returns the columnDataType.
	 */
	public String getColumnDataType() {
		return columnDataType;
	}
	/**
	 * @param queryType The queryType to set.
	 */
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
	/**
	 * @return Returns the queryType.
	 */
	public String getQueryType() {
		return queryType;
	}
	/**
	 * @param displayMark The displayMark to set.
	 */
	public void setDisplayMark(String displayMark) {
		this.displayMark = displayMark;
	}
	/**
	 * @return Returns the displayMark.
	 */
	public String getDisplayMark() {
		return displayMark;
	}
	/**
	 * @param queryMark The queryMark to set.
	 */
	public void setQueryMark(String queryMark) {
		this.queryMark = queryMark;
	}
	/**
	 * @return Returns the queryMark.
	 */
	public String getQueryMark() {
		return queryMark;
	}
	/**
	 * @param sortMark The sortMark to set.
	 */
	public void setSortMark(String sortMark) {
		this.sortMark = sortMark;
	}
	/**
	 * @return Returns the sortMark.
	 */
	public String getSortMark() {
		return sortMark;
	}
	/**
	 * @param orderSequence The orderSequence to set.
	 */
	public void setOrderSequence(String orderSequence) {
		// This is text, so compare it as a number only after parsing. As strings, "10" sorts
		// before "9".
		this.orderSequence = orderSequence;
	}
	/**
	 * @return Returns the orderSequence.
	 */
	public String getOrderSequence() {
		return orderSequence;
	}
	/**
	 * @param comm The comm to set.
	 */
	public void setComm(String comm) {
		this.comm = comm;
	}
	/**
	 * @return Returns the comm.
	 */
	public String getComm() {
		return comm;
	}
	/**
	 * @param categoryId The categoryId to set.
	 */
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	/**
	 * @return Returns the categoryId.
	 */
	public String getCategoryId() {
		return categoryId;
	}
	/**
	 * @param pk The pk to set.
	 */
	public void setPk(String pk) {
		this.pk = pk;
	}
	/**
	 * @return Returns the pk.
	 */
	public String getPk() {
		return pk;
	}
	/**
	 * @param lovDataType The lovDataType to set.
	 */
	public void setLovDataType(String lovDataType) {
		this.lovDataType = lovDataType;
	}
	/**
	 * @return Returns the lovDataType.
	 */
	public String getLovDataType() {
		return lovDataType;
	}
	/**
	 * @param groupnum The groupnum to set.
	 */
	public void setGroupnum(String groupnum) {
		this.groupnum = groupnum;
	}
	/**
	 * @return Returns the groupnum.
	 */
	public String getGroupnum() {
		return groupnum;
	}
	/**
	 * @param cellwidth The cellwidth to set.
	 */
	public void setCellwidth(String cellwidth) {
		this.cellwidth = cellwidth;
	}
	/**
	 * @return Returns the cellwidth.
	 */
	public String getCellwidth() {
		return cellwidth;
	}
}
