/*
 * Flattens a sort-order row and its grid-column metadata into one form object of string
 * properties. The five sort fields are delegated to a TmpShowOrderBean, the order mode's display
 * name to a CodeBean, and the column metadata to a GridColumnBean, each created along with the
 * form. Setters write straight into these beans, while the delegating getters pass each value
 * through the inherited format before returning it. A separate list holds further rows, and
 * toString writes out every formatted property on its own line.
 */
package org.solvelor.application.console.tmpshoworder.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class TmpShowOrderForm extends AbstractForm {

    /**
     * Backing store for the tshowmodeid, colid, ordermk, ordermode and orderseq properties; after
     * setbean replaces it, those setters and getters act on the new object.
     */
    private TmpShowOrderBean bean = new TmpShowOrderBean();

    /**
     * Only its name is exposed, so setOrdermode and setOrdermodeName change independent values
     * that nothing keeps in step.
     */
    private CodeBean ordermodeBean = new CodeBean(); // 排序方式

    private GridColumnBean gridColumnBean = new GridColumnBean(); // 表格字段

    /**
     * Raw list with no element type, so callers must cast what they read; the setter stores the
     * given list reference itself rather than a copy.
     */
    private ArrayList tmpShowOrderList = new ArrayList();

    public void setTmpShowOrderList(ArrayList arrayList) {
        tmpShowOrderList = arrayList;
    }

    public ArrayList getTmpShowOrderList() {
        return tmpShowOrderList;
    }

    /**
     * Passing null here makes every later call to the sort-field getters and setters throw
     * NullPointerException, since they dereference bean without a check.
     */
    public void setbean(TmpShowOrderBean bean) {
        this.bean = bean;
    }

    public TmpShowOrderBean getbean() {
        return this.bean;
    }

    public void setTshowmodeid(String tshowmodeid) {
        bean.setTshowmodeid(tshowmodeid);
    }

    public String getTshowmodeid() {
        // Returns format applied to the raw bean field rather than the field itself; every
        // delegating getter in this class follows the same pattern.
        return this.format(bean.getTshowmodeid());
    }

    public void setColid(String colid) {
        bean.setColid(colid);
    }

    public String getColid() {
        return this.format(bean.getColid());
    }

    public void setOrdermk(String ordermk) {
        bean.setOrdermk(ordermk);
    }

    public String getOrdermk() {
        return this.format(bean.getOrdermk());
    }

    public void setOrdermode(String ordermode) {
        bean.setOrdermode(ordermode);
    }

    public String getOrdermode() {
        return this.format(bean.getOrdermode());
    }

    public void setOrderseq(String orderseq) {
        bean.setOrderseq(orderseq);
    }

    public String getOrderseq() {
        return this.format(bean.getOrderseq());
    }

    /**
     * The name lives in ordermodeBean, not in bean, so it is not serialized with the
     * TmpShowOrderBean returned by getbean.
     */
    public void setOrdermodeName(String name) {
        ordermodeBean.setName(name);
    }

    public String getOrdermodeName() {
        return this.format(ordermodeBean.getName());
    }

    /**
     * From here on, each property pair reads and writes one field of gridColumnBean.
     */
    public void setQueryType(String queryType) {
        gridColumnBean.setQueryType(queryType);
    }

    public String getQueryType() {
        return this.format(gridColumnBean.getQueryType());
    }

    public void setGridId(String gridId) {
        gridColumnBean.setGridId(gridId);
    }

    public String getGridId() {
        return this.format(gridColumnBean.getGridId());
    }

    public void setColumnName(String columnName) {
        gridColumnBean.setColumnName(columnName);
    }

    public String getColumnName() {
        return this.format(gridColumnBean.getColumnName());
    }

    public void setColumnLabel(String columnLabel) {
        gridColumnBean.setColumnLabel(columnLabel);
    }

    public String getColumnLabel() {
        return this.format(gridColumnBean.getColumnLabel());
    }

    public void setColumnDataType(String columnDataType) {
        gridColumnBean.setColumnDataType(columnDataType);
    }

    public String getColumnDataType() {
        return this.format(gridColumnBean.getColumnDataType());
    }

    public void setDisplayMark(String displayMark) {
        gridColumnBean.setDisplayMark(displayMark);
    }

    public String getDisplayMark() {
        return this.format(gridColumnBean.getDisplayMark());
    }

    public void setQueryMark(String queryMark) {
        gridColumnBean.setQueryMark(queryMark);
    }

    public String getQueryMark() {
        return this.format(gridColumnBean.getQueryMark());
    }

    public void setSortMark(String sortMark) {
        gridColumnBean.setSortMark(sortMark);
    }

    public String getSortMark() {
        return this.format(gridColumnBean.getSortMark());
    }

    public void setComm(String comm) {
        gridColumnBean.setComm(comm);
    }

    public String getComm() {
        return this.format(gridColumnBean.getComm());
    }

    public void setCategoryId(String categoryId) {
        gridColumnBean.setCategoryId(categoryId);
    }

    public String getCategoryId() {
        return this.format(gridColumnBean.getCategoryId());
    }

    public void setPk(String pk) {
        gridColumnBean.setPk(pk);
    }

    public String getPk() {
        return this.format(gridColumnBean.getPk());
    }

    public void setLovDataType(String lovDataType) {
        gridColumnBean.setLovDataType(lovDataType);
    }

    public String getLovDataType() {
        return this.format(gridColumnBean.getLovDataType());
    }

    /**
     * Stored in gridColumnBean, so it is independent of orderseq, which lives in bean; setting one
     * leaves the other unchanged.
     */
    public void setOrderSequence(String orderSequence) {
        gridColumnBean.setOrderSequence(orderSequence);
    }

    public String getOrderSequence() {
        return this.format(gridColumnBean.getOrderSequence());
    }

    /**
     * Builds one newline-terminated line per property in the form name : label = [value], reading
     * through the formatted getters; if format leaves A1 unchanged, a tshowmodeid of A1 gives the
     * first line tshowmodeid : 临时查询ID = [A1]. The list of rows is not included.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("tshowmodeid : 临时查询ID" + " = [" + getTshowmodeid() + "]" + nStr);
        sb.append("colid : 字段ID" + " = [" + getColid() + "]" + nStr);
        sb.append("ordermk : 是否参加排序" + " = [" + getOrdermk() + "]" + nStr);
        sb.append("ordermode : 排序方式" + " = [" + getOrdermode() + "]" + nStr);
        sb.append("orderseq : 排序顺序" + " = [" + getOrderseq() + "]" + nStr);
        sb.append("ordermodeName : 排序方式名称" + " = [" + getOrdermodeName() + "]" + nStr);
        sb.append("queryType : 查询类型" + " = [" + getQueryType() + "]" + nStr);
        sb.append("gridId : 表格ID" + " = [" + getGridId() + "]" + nStr);
        sb.append("columnName : 字段名称" + " = [" + getColumnName() + "]" + nStr);
        sb.append("columnLabel : 字段标签" + " = [" + getColumnLabel() + "]" + nStr);
        sb.append("columnDataType : 数据类型" + " = [" + getColumnDataType() + "]" + nStr);
        sb.append("displayMark : 显示标记" + " = [" + getDisplayMark() + "]" + nStr);
        sb.append("queryMark : 查询标记" + " = [" + getQueryMark() + "]" + nStr);
        sb.append("sortMark : 排序标记" + " = [" + getSortMark() + "]" + nStr);
        sb.append("comm : 备注" + " = [" + getComm() + "]" + nStr);
        sb.append("categoryId : 字典类型ID" + " = [" + getCategoryId() + "]" + nStr);
        sb.append("pk : 是否主键" + " = [" + getPk() + "]" + nStr);
        sb.append("lovDataType : LOV数据类型" + " = [" + getLovDataType() + "]" + nStr);
        sb.append("orderSequence : 排序序号" + " = [" + getOrderSequence() + "]" + nStr);

        return sb.toString();
    }

    /**
     * Returns true for any field values, so this check never rejects the form.
     */
    public boolean isValid() {
        return true;
    }
}
