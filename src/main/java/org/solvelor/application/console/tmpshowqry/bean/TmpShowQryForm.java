/*
 * Exposes query-mode, grid-column and category-code values as one flat set of string properties by
 * forwarding each setter and getter to one of three held beans. Writes go straight to the owning
 * bean. Reads come back through format, so a caller always sees the formatted form and never the
 * raw stored value. A separate raw list rides along beside the beans without being inspected.
 * toString and isValid sit on top of the same getters, so any change to how a property is read
 * shows up in the text dump too.
 */
package org.solvelor.application.console.tmpshowqry.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.console.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Flat view over three beans. Getters return the stored value passed through the inherited format;
 * setters store the raw value.
 */
public class TmpShowQryForm extends AbstractForm { // Form 临时查询模式
    /**
     * Field setters below write into whatever bean is current. A later setbean call replaces it
     * and drops values set before it.
     */
    private TmpShowQryBean bean = new TmpShowQryBean();
    /**
     * Created here and never replaced, so grid column setters always have a target.
     */
    private GridColumnBean gridColumnBean = new GridColumnBean();
    /**
     * Only the category code of this bean is reachable through the form.
     */
    private CategoryBean categoryBean = new CategoryBean();
    /**
     * Starts as an empty raw list, so getTmpShowQryList returns a non-null list until
     * setTmpShowQryList is called; nothing else in this form reads it or adds to it.
     */
    private ArrayList al = new ArrayList();

    /**
     * Keeps the given list itself, and getTmpShowQryList hands back that same list, so changes
     * made by a caller show up here.
     */
    public void setTmpShowQryList(ArrayList al) {
        // There is no null check, so passing null makes getTmpShowQryList return null from then
        // on.
        this.al = al;
    }

    public ArrayList getTmpShowQryList() {
        return al;
    }

    /**
     * Passing null makes every delegating setter and getter for these fields throw
     * NullPointerException.
     */
    public void setbean(TmpShowQryBean bean) {
        this.bean = bean;
    }

    /**
     * Hands out the live bean rather than a snapshot, so edits made through it are seen by this
     * form's getters, and setters here change what the caller holds.
     */
    public TmpShowQryBean getbean() {
        return bean;
    }

    /**
     * Writes only into the TmpShowQryBean current at the time of the call; setColid, setQrytp,
     * setQryvalue and setQryvalue1 below follow the same rule.
     */
    public void setTshowmodeid(String tshowmodeid) {
        bean.setTshowmodeid(tshowmodeid);
    }

    public String getTshowmodeid() {
        return format(bean.getTshowmodeid());
    }

    public void setColid(String colid) {
        bean.setColid(colid);
    }

    public String getColid() {
        return format(bean.getColid());
    }

    public void setQrytp(String qrytp) {
        bean.setQrytp(qrytp);
    }

    public String getQrytp() {
        return format(bean.getQrytp());
    }

    public void setQryvalue(String qryvalue) {
        bean.setQryvalue(qryvalue);
    }

    public String getQryvalue() {
        return format(bean.getQryvalue());
    }

    public void setQryvalue1(String qryvalue1) {
        bean.setQryvalue1(qryvalue1);
    }

    public String getQryvalue1() {
        return format(bean.getQryvalue1());
    }

    /**
     * From here through getGroupnum every property forwards to gridColumnBean. That bean is never
     * swapped out, so these values survive a setbean call that would drop the query-mode fields
     * above.
     */
    public void setGridId(String gridId) {
        gridColumnBean.setGridId(gridId);
    }

    public String getGridId() {
        return format(gridColumnBean.getGridId());
    }

    public void setQueryType(String queryType) {
        gridColumnBean.setQueryType(queryType);
    }

    public String getQueryType() {
        return format(gridColumnBean.getQueryType());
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

    /**
     * categoryId is stored on the grid column bean, not on categoryBean, so setting it leaves
     * getCategoryCode unchanged.
     */
    public void setCategoryId(String categoryId) {
        gridColumnBean.setCategoryId(categoryId);
    }

    public String getCategoryId() {
        return format(gridColumnBean.getCategoryId());
    }

    public void setOrderSequence(String orderSequence) {
        gridColumnBean.setOrderSequence(orderSequence);
    }

    public String getOrderSequence() {
        return format(gridColumnBean.getOrderSequence());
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

    public void setGroupnum(String groupnum) {
        gridColumnBean.setGroupnum(groupnum);
    }

    public String getGroupnum() {
        return format(gridColumnBean.getGroupnum());
    }

    /**
     * This pair is the only path to categoryBean, and it is independent of categoryId above.
     */
    public void setCategoryCode(String categoryCode) {
        categoryBean.setCategoryCode(categoryCode);
    }

    public String getCategoryCode() {
        return format(categoryBean.getCategoryCode());
    }

    /**
     * One line per property as "name : label = [value]", each ending in "\n", including the last.
     * Values go through the same getters, so they appear formatted.
     */
    public String toString() {
        // Emits twenty lines in a fixed order: five query-mode fields, then fourteen grid column
        // fields, then the category code. The buffer is local to the call.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        // The labels are Unicode escapes, so the source file stays ASCII while the returned text
        // holds the real characters.
        sb.append("tshowmodeid : \u4e34\u65f6\u67e5\u8be2\u6a21\u5f0fID = [" +
                  getTshowmodeid() + "]" + nStr);
        sb.append("colid : \u5b57\u6bb5ID = [" + getColid() + "]" + nStr);
        // qrytp and queryType below use the same escaped label, so only the property name before
        // the colon tells those two lines apart.
        sb.append("qrytp : \u67e5\u8be2\u7c7b\u578b = [" + getQrytp() + "]" +
                  nStr);
        sb.append("qryvalue : \u503c\u57df = [" + getQryvalue() + "]" + nStr);
        sb.append("qryvalue1 : \u503c\u57df2 = [" + getQryvalue1() + "]" +
                  nStr);
        sb.append("gridId : \u8868\u683cID = [" + getGridId() + "]" + nStr);
        sb.append("queryType : \u67e5\u8be2\u7c7b\u578b = [" + getQueryType() +
                  "]" + nStr);
        sb.append("columnName : \u5b57\u6bb5\u540d\u79f0 = [" + getColumnName() +
                  "]" + nStr);
        sb.append("columnLabel : \u5b57\u6bb5\u6807\u7b7e = [" +
                  getColumnLabel() + "]" + nStr);
        sb.append("columnDataType : \u6570\u636e\u7c7b\u578b = [" +
                  getColumnDataType() + "]" + nStr);
        sb.append("displayMark : \u663e\u793a\u6807\u8bb0 = [" +
                  getDisplayMark() + "]" + nStr);
        sb.append("queryMark : \u67e5\u8be2\u6807\u8bb0 = [" + getQueryMark() +
                  "]" + nStr);
        sb.append("sortMark : \u6392\u5e8f\u6807\u8bb0 = [" + getSortMark() +
                  "]" + nStr);
        sb.append("comm : \u5907\u6ce8 = [" + getComm() + "]" + nStr);
        sb.append("categoryId : \u5b57\u5178\u7c7b\u578bID = [" +
                  getCategoryId() + "]" + nStr);
        sb.append("orderSequence : \u6392\u5e8f\u5e8f\u53f7 = [" +
                  getOrderSequence() + "]" + nStr);
        // The pk value is printed the same way as every other property, through its formatting
        // getter, with no special handling.
        sb.append("pk : \u662f\u5426\u4e3b\u952e = [" + getPk() + "]" + nStr);
        sb.append("lovDataType : LOV\u6570\u636e\u7c7b\u578b = [" +
                  getLovDataType() + "]" + nStr);
        sb.append("groupnum : \u5f52\u7c7b\u6807\u8bb0 = [" + getGroupnum() +
                  "]" + nStr);
        sb.append("categoryCode : \u79cd\u7c7b\u4ee3\u7801 = [" +
                  getCategoryCode() + "]" + nStr);
        // If any getter throws, for example after setbean(null), the whole call fails and no
        // partial text is returned.
        return sb.toString();
    }

    /**
     * Returns true for every state, including unset fields or a null bean, because nothing is
     * checked.
     */
    public boolean isValid() {
        return true;
    }
}
