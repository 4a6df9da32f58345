/*
 * Flattens a field-rule bean, a grid-column bean and three code beans into one property set for a
 * console form, plus a list of rows. Each setter writes straight into the matching inner bean.
 * Each getter reads that bean and passes the value through format from AbstractForm, so what reads
 * back is format's result rather than necessarily the raw string. The five rule accessors go to
 * bean, the column metadata to gridColumnBean, and the three display names to separate CodeBean
 * objects. toString dumps every property through the same formatted getters.
 */
package org.solvelor.application.console.wfdataverify.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfDataVerifyForm extends AbstractForm{

    /**
     * Built at construction so the delegating accessors work at once. setbean swaps it out, and
     * passing null makes those five accessors throw NullPointerException.
     */
    private WfDataVerifyBean bean =  new WfDataVerifyBean();
    
    /**
     * Column metadata such as name, label, data type, grid and query or sort marks. It has no
     * whole-object getter and is reached only through the accessors below.
     */
    private GridColumnBean gridColumnBean = new GridColumnBean();
    
    /**
     * Three separate CodeBean instances hold the display names of the editable, required and
     * visible flags. Only each one's name is used.
     */
    private CodeBean writemarkNameBean = new CodeBean();
    
    private CodeBean notnullmarkBean = new CodeBean();
    
    private CodeBean visibleNameBean = new CodeBean();
    
    /**
     * Raw list, so element types are not enforced. It is exposed under the property name
     * WfDataVerifyList, not al.
     */
    private ArrayList al = new ArrayList();
    
	/**
	  * 设置数据集合
	  */
    public void setWfDataVerifyList(ArrayList al) {
		// Keeps the caller's reference without copying, so later changes to that list show through
		// the getter.
		this.al = al;
	}
	
	/**
	  * 获取数据集合
	  */
	public ArrayList getWfDataVerifyList() {
		// Returns the live list, not a copy.
		return this.al;
	}
	
	/**
	 * Replaces only the rule record. The grid-column and code beans are untouched, so mixed data
	 * is possible if they were filled for another row.
	 */
	public void setbean(WfDataVerifyBean bean){
		 this.bean = bean;
	}
	
	public WfDataVerifyBean getbean(){
		return this.bean;
	}
	
	/**
	  * 设置节点ID
	  */
	 public void setWfnodeid(String wfnodeid) {
        // Stored raw on bean, while getWfnodeid returns the formatted value.
        bean.setWfnodeid( wfnodeid );
	 }
	 
	 /**
	  * 获取节点ID
	  */
	 public String getWfnodeid() {
        return format(bean.getWfnodeid());
	 }
	 
	 /**
	  * 设置字段ID
	  */
	 public void setColumnId(String columnId) {
        bean.setColumnId( columnId );
	 }
	 
	 /**
	  * 获取字段ID
	  */
	 public String getColumnId() {
        return format(bean.getColumnId());
	 }
	 
	 /**
	  * 设置是否可见
	  */
	 public void setVisible(String visible) {
        bean.setVisible( visible );
	 }
	 
	 /**
	  * 获取是否可见
	  */
	 public String getVisible() {
        return format(bean.getVisible());
	 }
	 
	 /**
	  * 设置是否可编辑
	  */
	 public void setWritemark(String writemark) {
        bean.setWritemark( writemark );
	 }
	 
	 /**
	  * 获取是否可编辑
	  */
	 public String getWritemark() {
        return format(bean.getWritemark());
	 }
	 
	 /**
	  * 设置是否必填
	  */
	 public void setNotnullmark(String notnullmark) {
        bean.setNotnullmark( notnullmark );
	 }
	 
	 /**
	  * 获取是否必填
	  */
	 public String getNotnullmark() {
        return format(bean.getNotnullmark());
	 }
	 
	 /**
	  * 设置字段名称
	  */
	 public void setColumnName(String columnName) {
        // Column accessors target gridColumnBean, so setbean never changes what they return.
        gridColumnBean.setColumnName( columnName );
	 }
	 
	 /**
	  * 获取字段名称
	  */
	 public String getColumnName() {
        return format(gridColumnBean.getColumnName());
	 }
	 
	 /**
	  * 设置字段标签
	  */
	 public void setColumnLabel(String columnLabel) {
        gridColumnBean.setColumnLabel( columnLabel );
	 }
	 
	 /**
	  * 获取字段标签
	  */
	 public String getColumnLabel() {
        return format(gridColumnBean.getColumnLabel());
	 }
	 
	 /**
	  * 设置数据类型
	  */
	 public void setColumnDataType(String columnDataType) {
        gridColumnBean.setColumnDataType( columnDataType );
	 }
	 
	 /**
	  * 获取数据类型
	  */
	 public String getColumnDataType() {
        return format(gridColumnBean.getColumnDataType());
	 }
	 
	 /**
	  * 设置表格ID
	  */
	 public void setGridId(String gridId) {
        gridColumnBean.setGridId( gridId );
	 }
	 
	 /**
	  * 获取表格ID
	  */
	 public String getGridId() {
        return format(gridColumnBean.getGridId());
	 }
	 
	 /**
	  * 设置查询类型
	  */
	 public void setQueryType(String queryType) {
        gridColumnBean.setQueryType( queryType );
	 }
	 
	 /**
	  * 获取查询类型
	  */
	 public String getQueryType() {
        return format(gridColumnBean.getQueryType());
	 }
	 
	 /**
	  * 设置显示标记
	  */
	 public void setDisplayMark(String displayMark) {
        gridColumnBean.setDisplayMark( displayMark );
	 }
	 
	 /**
	  * 获取显示标记
	  */
	 public String getDisplayMark() {
        return format(gridColumnBean.getDisplayMark());
	 }
	 
	 /**
	  * 设置查询标记
	  */
	 public void setQueryMark(String queryMark) {
        gridColumnBean.setQueryMark( queryMark );
	 }
	 
	 /**
	  * 获取查询标记
	  */
	 public String getQueryMark() {
        return format(gridColumnBean.getQueryMark());
	 }
	 
	 /**
	  * 设置排序标记
	  */
	 public void setSortMark(String sortMark) {
        gridColumnBean.setSortMark( sortMark );
	 }
	 
	 /**
	  * 获取排序标记
	  */
	 public String getSortMark() {
        return format(gridColumnBean.getSortMark());
	 }
	 
	 /**
	  * 设置排序序号
	  */
	 public void setOrderSequence(String orderSequence) {
        gridColumnBean.setOrderSequence( orderSequence );
	 }
	 
	 /**
	  * 获取排序序号
	  */
	 public String getOrderSequence() {
        return format(gridColumnBean.getOrderSequence());
	 }
	 
	 /**
	  * 设置是否可编辑名称
	  */
	 public void setWritemarkName(String writemarkName) {
        // Each display name lands in its own CodeBean, so setting one never overwrites the other
        // two.
        writemarkNameBean.setName( writemarkName );
	 }
	 
	 /**
	  * 获取是否可编辑名称
	  */
	 public String getWritemarkName() {
        return format(writemarkNameBean.getName());
	 }
	 
	 /**
	  * 设置是否必填名称
	  */
	 public void setNotnullmarkName(String notnullmarkName) {
        notnullmarkBean.setName( notnullmarkName );
	 }
	 
	 /**
	  * 获取是否必填名称
	  */
	 public String getNotnullmarkName() {
        return format(notnullmarkBean.getName());
	 }
	 
	 /**
	  * 设置是否可见名称
	  */
	 public void setVisibleName(String visibleName) {
        visibleNameBean.setName( visibleName );
	 }
	 
	 /**
	  * 获取是否可见名称
	  */
	 public String getVisibleName() {
        return format(visibleNameBean.getName());
	 }
	 
    public String toString(){
        // Builds seventeen lines of the form name : label = [value], each ending in a newline. For
        // example, if getWfnodeid returns N1, the first line is wfnodeid : 节点ID = [N1].
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
        sb.append("columnId : 字段ID = [" + getColumnId() + "]" + nStr);
        sb.append("visible : 是否可见 = [" + getVisible() + "]" + nStr);
        sb.append("writemark : 是否可编辑 = [" + getWritemark() + "]" + nStr);
        sb.append("notnullmark : 是否必填 = [" + getNotnullmark() + "]" + nStr);
        sb.append("columnName : 字段名称 = [" + getColumnName() + "]" + nStr);
        sb.append("columnLabel : 字段标签 = [" + getColumnLabel() + "]" + nStr);
        sb.append("columnDataType : 数据类型 = [" + getColumnDataType() + "]" + nStr);
        sb.append("gridId : 表格ID = [" + getGridId() + "]" + nStr);
        sb.append("queryType : 查询类型 = [" + getQueryType() + "]" + nStr);
        sb.append("displayMark : 显示标记 = [" + getDisplayMark() + "]" + nStr);
        sb.append("queryMark : 查询标记 = [" + getQueryMark() + "]" + nStr);
        sb.append("sortMark : 排序标记 = [" + getSortMark() + "]" + nStr);
        sb.append("orderSequence : 排序序号 = [" + getOrderSequence() + "]" + nStr);
        sb.append("writemarkName : 是否可编辑名称 = [" + getWritemarkName() + "]" + nStr);
        sb.append("notnullmarkName : 是否必填名称 = [" + getNotnullmarkName() + "]" + nStr);
        sb.append("visibleName : 是否可见名称 = [" + getVisibleName() + "]" + nStr);
        return sb.toString();
    }
    
    public boolean isValid() {
        // Always reports valid. No field is checked, so empty or missing values pass.
        return true;
    }
}
