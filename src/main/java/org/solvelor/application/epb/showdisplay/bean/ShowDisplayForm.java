/*
 * Form that joins three things: a ShowDisplayBean, a GridColumnBean and a result list. The
 * show-display accessors delegate to the bean, the grid-column accessors delegate to the
 * GridColumnBean, and every getter returns the value through the inherited format method. The
 * constructor creates all three objects, so the accessors work on a fresh form without any setup.
 * BaseShowDisplay hands this form to its DAO. toString dumps every getter's output, one property
 * per line.
 */
package org.solvelor.application.epb.showdisplay.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ShowDisplayForm extends AbstractForm {
    /**
     * Target of the colid, dismk, disseq and myqryid accessors; replacing it through setbean
     * changes what all four of them read and write.
     */
    private ShowDisplayBean bean;
    /**
     * No setter exists for this field, so the instance made in the constructor is the only one the
     * grid-column accessors ever touch.
     */
    private GridColumnBean gridColumnBean;
    /**
     * setShowDisplayList stores the caller's list reference itself, so later changes to that list
     * show up here.
     */
    private ArrayList al;

    public ShowDisplayForm() {
        this.bean = new ShowDisplayBean();
        this.gridColumnBean = new GridColumnBean();
        this.al = new ArrayList();
    }

    public void setShowDisplayList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getShowDisplayList() {
        return al;
    }

    /**
     * Passing null here makes each of the four show-display accessors throw a NullPointerException
     * on the next call.
     */
    public void setbean(ShowDisplayBean bean) {
        this.bean = bean;
    }

    public ShowDisplayBean getbean() {
        return bean;
    }

    /**
     * Setters write the raw value into the bean; the matching getters return it only after format,
     * so a value read back may differ from the value set.
     */
    public void setColid(String colid) {
        this.bean.setColid(colid);
    }

    public String getColid() {
        return this.format(bean.getColid());
    }

    public void setDismk(String dismk) {
        this.bean.setDismk(dismk);
    }

    public String getDismk() {
        return this.format(bean.getDismk());
    }

    public void setDisseq(String disseq) {
        this.bean.setDisseq(disseq);
    }

    public String getDisseq() {
        return this.format(bean.getDisseq());
    }

    public void setMyqryid(String myqryid) {
        this.bean.setMyqryid(myqryid);
    }

    public String getMyqryid() {
        return this.format(bean.getMyqryid());
    }

    /**
     * From here on, the accessors read and write the GridColumnBean instead of the
     * ShowDisplayBean.
     */
    public void setQueryType(String queryType) {
        this.gridColumnBean.setQueryType(queryType);
    }

    public String getQueryType() {
        return this.format(gridColumnBean.getQueryType());
    }

    public void setGridId(String gridId) {
        this.gridColumnBean.setGridId(gridId);
    }

    public String getGridId() {
        return this.format(gridColumnBean.getGridId());
    }

    public void setColumnName(String columnName) {
        this.gridColumnBean.setColumnName(columnName);
    }

    public String getColumnName() {
        return this.format(gridColumnBean.getColumnName());
    }

    public void setColumnLabel(String columnLabel) {
        this.gridColumnBean.setColumnLabel(columnLabel);
    }

    public String getColumnLabel() {
        return this.format(gridColumnBean.getColumnLabel());
    }

    public void setColumnDataType(String columnDataType) {
        this.gridColumnBean.setColumnDataType(columnDataType);
    }

    public String getColumnDataType() {
        return this.format(gridColumnBean.getColumnDataType());
    }

    public void setDisplayMark(String displayMark) {
        this.gridColumnBean.setDisplayMark(displayMark);
    }

    public String getDisplayMark() {
        return this.format(gridColumnBean.getDisplayMark());
    }

    public void setQueryMark(String queryMark) {
        this.gridColumnBean.setQueryMark(queryMark);
    }

    public String getQueryMark() {
        return this.format(gridColumnBean.getQueryMark());
    }

    public void setSortMark(String sortMark) {
        this.gridColumnBean.setSortMark(sortMark);
    }

    public String getSortMark() {
        return this.format(gridColumnBean.getSortMark());
    }

    public void setComm(String comm) {
        this.gridColumnBean.setComm(comm);
    }

    public String getComm() {
        return this.format(gridColumnBean.getComm());
    }

    public void setCategoryId(String categoryId) {
        this.gridColumnBean.setCategoryId(categoryId);
    }

    public String getCategoryId() {
        return this.format(gridColumnBean.getCategoryId());
    }

    public void setOrderSequence(String orderSequence) {
        this.gridColumnBean.setOrderSequence(orderSequence);
    }

    public String getOrderSequence() {
        return this.format(gridColumnBean.getOrderSequence());
    }

    public void setPk(String pk) {
        this.gridColumnBean.setPk(pk);
    }

    public String getPk() {
        return this.format(gridColumnBean.getPk());
    }

    public void setLovDataType(String lovDataType) {
        this.gridColumnBean.setLovDataType(lovDataType);
    }

    public String getLovDataType() {
        return this.format(gridColumnBean.getLovDataType());
    }

    /**
     * Each line reads "property : label = [value]" and ends with a newline; the values come from
     * the getters, so they are the formatted forms.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("colid : 字段ID = [" + getColid() + "]" + nStr);
        sb.append("dismk : 是否显示标记 = [" + getDismk() + "]" + nStr);
        sb.append("disseq : 显示顺序 = [" + getDisseq() + "]" + nStr);
        sb.append("myqryid : 查询方式ID = [" + getMyqryid() + "]" + nStr);

        sb.append("queryType : 查询类型 = [" + getQueryType() + "]" + nStr);
        sb.append("gridId : 表格ID = [" + getGridId() + "]" + nStr);
        sb.append("columnName : 字段名称 = [" + getColumnName() + "]" + nStr);
        sb.append("columnLabel : 字段标签 = [" + getColumnLabel() + "]" + nStr);
        sb.append("columnDataType : 数据类型 = [" + getColumnDataType() + "]" + nStr);
        sb.append("displayMark : 显示标记 = [" + getDisplayMark() + "]" + nStr);
        sb.append("queryMark : 查询标记 = [" + getQueryMark() + "]" + nStr);
        sb.append("sortMark : 排序标记 = [" + getSortMark() + "]" + nStr);
        sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
        sb.append("categoryId : 字典类型ID = [" + getCategoryId() + "]" + nStr);
        sb.append("orderSequence : 排序序号 = [" + getOrderSequence() + "]" + nStr);
        sb.append("pk : 是否主键 = [" + getPk() + "]" + nStr);
        sb.append("lovDataType : LOV数据类型 = [" + getLovDataType() + "]" + nStr);
        return sb.toString();
    }
    
    /**
     * Always returns true, so a caller that checks this method never rejects the form.
     */
    public boolean isValid() {
        return true;
    }
}
