/*
 * Holds one grid column's editable values for the form layer by wrapping a GridColumnBean: each
 * column setter stores into that bean, and each getter reads it back through the inherited
 * format(). Seven extra CodeBean holders keep only display names, set and read via
 * setName/getName, that sit alongside the coded values. A separate list holds a set of columns for
 * listing. toString dumps every property, and isValid accepts any state.
 */
package org.solvelor.application.console.gridcolumn.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class GridColumnForm extends AbstractForm {

    /**
     * Backing store for all column properties; every column getter and setter on this form goes
     * through it, so replacing it with setbean changes what they all see.
     */
    private GridColumnBean bean = new GridColumnBean();

    /**
     * Each of the seven CodeBean fields is used only for its name, and each starts as a new
     * instance so the name setters and getters work before anything is assigned.
     */
    private CodeBean coldtnmBean = new CodeBean();

    private CodeBean lov_dtpnmBean = new CodeBean();

    private CodeBean pknmBean = new CodeBean();

    private CodeBean qrytynmBean = new CodeBean();

    private CodeBean displaymknmBean = new CodeBean();

    private CodeBean sortmknmBean = new CodeBean();

    private CodeBean qrymknmBean = new CodeBean();

    /**
     * Kept apart from bean; setting the list does not touch the single column's values.
     */
    private ArrayList al = new ArrayList();

    public void setGridColumnList(ArrayList al) {
        this.al = al;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this form.
     */
    public ArrayList getGridColumnList() {
        return this.al;
    }

    /**
     * Keeps the given reference, so later form setters write into the caller's bean; passing null
     * makes every column getter and setter throw NullPointerException.
     */
    public void setbean(GridColumnBean bean) {
        this.bean = bean;
    }

    public GridColumnBean getbean() {
        return this.bean;
    }

    public void setColumnId(String columnId) {
        this.bean.setColumnId(columnId);
    }

    /**
     * Like every getter here, returns the value after format(); use getbean() to read the raw
     * stored value.
     */
    public String getColumnId() {
        return format(this.bean.getColumnId());
    }

    public void setGridId(String gridId) {
        this.bean.setGridId(gridId);
    }

    public String getGridId() {
        return format(this.bean.getGridId());
    }

    public void setColumnName(String columnName) {
        this.bean.setColumnName(columnName);
    }

    public String getColumnName() {
        return format(this.bean.getColumnName());
    }

    public void setColumnLabel(String columnLabel) {
        this.bean.setColumnLabel(columnLabel);
    }

    public String getColumnLabel() {
        return format(this.bean.getColumnLabel());
    }

    public void setColumnDataType(String columnDataType) {
        this.bean.setColumnDataType(columnDataType);
    }

    public String getColumnDataType() {
        return format(this.bean.getColumnDataType());
    }

    public void setQueryType(String queryType) {
        this.bean.setQueryType(queryType);
    }

    public String getQueryType() {
        return format(this.bean.getQueryType());
    }

    public void setDisplayMark(String displayMark) {
        this.bean.setDisplayMark(displayMark);
    }

    public String getDisplayMark() {
        return format(this.bean.getDisplayMark());
    }

    public void setQueryMark(String queryMark) {
        this.bean.setQueryMark(queryMark);
    }

    public String getQueryMark() {
        return format(this.bean.getQueryMark());
    }

    public void setSortMark(String sortMark) {
        this.bean.setSortMark(sortMark);
    }

    public String getSortMark() {
        return format(this.bean.getSortMark());
    }

    public void setOrderSequence(String orderSequence) {
        this.bean.setOrderSequence(orderSequence);
    }

    public String getOrderSequence() {
        return format(this.bean.getOrderSequence());
    }

    public void setComm(String comm) {
        this.bean.setComm(comm);
    }

    public String getComm() {
        return format(this.bean.getComm());
    }

    public void setCategoryId(String categoryId) {
        this.bean.setCategoryId(categoryId);
    }

    public String getCategoryId() {
        return format(this.bean.getCategoryId());
    }

    public void setPk(String pk) {
        this.bean.setPk(pk);
    }

    public String getPk() {
        return format(this.bean.getPk());
    }

    public void setLovDataType(String lovDataType) {
        this.bean.setLovDataType(lovDataType);
    }

    public String getLovDataType() {
        return format(this.bean.getLovDataType());
    }

    public void setGroupnum(String groupnum) {
        this.bean.setGroupnum(groupnum);
    }

    public String getGroupnum() {
        return format(this.bean.getGroupnum());
    }

    public void setCellwidth(String cellwidth) {
        this.bean.setCellwidth(cellwidth);
    }

    public String getCellwidth() {
        return format(this.bean.getCellwidth());
    }

    /**
     * Only the name of the CodeBean is set; its other fields stay at their initial values.
     */
    public void setColdtnm(String coldtnm) {
        this.coldtnmBean.setName(coldtnm);
    }

    public String getColdtnm() {
        return format(this.coldtnmBean.getName());
    }

    public void setLov_dtpnm(String lov_dtpnm) {
        this.lov_dtpnmBean.setName(lov_dtpnm);
    }

    public String getLov_dtpnm() {
        return format(this.lov_dtpnmBean.getName());
    }

    public void setPknm(String pknm) {
        this.pknmBean.setName(pknm);
    }

    public String getPknm() {
        return format(this.pknmBean.getName());
    }

    public void setQrytynm(String qrytynm) {
        this.qrytynmBean.setName(qrytynm);
    }

    public String getQrytynm() {
        return format(this.qrytynmBean.getName());
    }

    public void setDisplaymknm(String displaymknm) {
        this.displaymknmBean.setName(displaymknm);
    }

    public String getDisplaymknm() {
        return format(this.displaymknmBean.getName());
    }

    public void setSortmknm(String sortmknm) {
        this.sortmknmBean.setName(sortmknm);
    }

    public String getSortmknm() {
        return format(this.sortmknmBean.getName());
    }

    public void setQrymknm(String qrymknm) {
        this.qrymknmBean.setName(qrymknm);
    }

    public String getQrymknm() {
        return format(this.qrymknmBean.getName());
    }

    @Override
    public String toString() {
        // Builds one line per property in a fixed order, each as "property : label = [value]"
        // followed by a newline. For example, if getColumnId() returns "C1", the first line is
        // "columnId : 字段ID = [C1]".
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";

        // Values come from the getters, so they show the formatted form rather than the raw bean
        // fields.
        sb.append("columnId : 字段ID = " + "[" + getColumnId() + "]" + nStr);
        sb.append("gridId : 表格ID = " + "[" + getGridId() + "]" + nStr);
        sb.append("columnName : 字段名称 = " + "[" + getColumnName() + "]" + nStr);
        sb.append("columnLabel : 字段标签 = " + "[" + getColumnLabel() + "]" + nStr);
        sb.append("columnDataType : 数据类型 = " + "[" + getColumnDataType() + "]" + nStr);
        sb.append("queryType : 查询类型 = " + "[" + getQueryType() + "]" + nStr);
        sb.append("displayMark : 显示标记 = " + "[" + getDisplayMark() + "]" + nStr);
        sb.append("queryMark : 查询标记 = " + "[" + getQueryMark() + "]" + nStr);
        sb.append("sortMark : 排序标记 = " + "[" + getSortMark() + "]" + nStr);
        sb.append("orderSequence : 排序序号 = " + "[" + getOrderSequence() + "]" + nStr);
        sb.append("comm : 备注 = " + "[" + getComm() + "]" + nStr);
        sb.append("categoryId : 字典类型ID = " + "[" + getCategoryId() + "]" + nStr);
        sb.append("pk : 是否主键 = " + "[" + getPk() + "]" + nStr);
        sb.append("lovDataType : LOV数据类型 = " + "[" + getLovDataType() + "]" + nStr);
        sb.append("groupnum : 归类标记 = " + "[" + getGroupnum() + "]" + nStr);
        sb.append("cellwidth : 字段宽度 = " + "[" + getCellwidth() + "]" + nStr);
        // The name-only properties follow the column properties, read from their CodeBean holders.
        sb.append("coldtnm : 数据类型名称 = " + "[" + getColdtnm() + "]" + nStr);
        sb.append("lov_dtpnm : LOV数据类型名称 = " + "[" + getLov_dtpnm() + "]" + nStr);
        sb.append("pknm : 是否主键名称 = " + "[" + getPknm() + "]" + nStr);
        sb.append("qrytynm : 查询类型名称 = " + "[" + getQrytynm() + "]" + nStr);
        sb.append("displaymknm : 显示标记名称 = " + "[" + getDisplaymknm() + "]" + nStr);
        sb.append("sortmknm : 排序标记名称 = " + "[" + getSortmknm() + "]" + nStr);
        sb.append("qrymknm : 查询标记名称 = " + "[" + getQrymknm() + "]" + nStr);

        return sb.toString();
    }

    /**
     * Always returns true; no field is checked.
     */
    public boolean isValid() {
        return true;
    }
}
