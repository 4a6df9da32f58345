package org.solvelor.application.epb.wfdataverify.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 表单类，用来封装用户界面数据.
 */

public class WfDataVerifyForm  extends AbstractForm {

	/**
	 * Created up front so the property setters below can delegate without a null check; after
	 * setbean(null) they throw NullPointerException.
	 */
	private WfDataVerifyBean bean = new WfDataVerifyBean();
	
	//WritemarkName
	private CodeBean writemarkNameBean = new CodeBean();
		
	//NotnullmarkName
	private CodeBean notnullmarkBean = new CodeBean();
		
	//GridColumnBean
	private GridColumnBean gridColumnBean = new GridColumnBean();
	
	//VisibleName
	private CodeBean visibleNameBean = new CodeBean();
	
	//WfDataVerifyList
	private ArrayList wfDataVerifyList = new ArrayList();

	
	/*---------显示辅助信息的存取方法---------*/
	/**
	 * 设置WfDataVerifyList
	 * 
	 * @param wfDataVerifyList
	 */
	public void setWfDataVerifyList(ArrayList wfDataVerifyList) {
		// Stores the given list itself, not a copy, so later changes by the caller show through
		// here.
		this.wfDataVerifyList = wfDataVerifyList;
	}
	
	/**
	 * 取得WfDataVerifyList
	 * 
	 * @return ArrayList
	 */	 
	public ArrayList getWfDataVerifyList() {
		return wfDataVerifyList;
	}
	
	
	/*---------VO存取方法---------*/
	/**
	 * 设置WfDataVerifyBean
	 * 
	 * @param bean WfDataVerifyBean bean
	 */
	public void setbean(WfDataVerifyBean bean) {
		// Replaces the target of setColumnId and the other delegating setters; the passed bean is
		// held by reference, so writes through this form change the caller's object.
		this.bean = bean;
	}

	/**
	 * 取得WfDataVerifyBean
	 * 
	 * @return  WfDataVerifyBean
	 */	 
	public WfDataVerifyBean getbean() { 
		return bean;
	}

	
	/*---------属性存取方法---------*/
	/**
	 * 设置ColumnId
	 * 
	 * @param columnId String columnId
	 */
	public void setColumnId(String columnId) {
		bean.setColumnId(columnId);
	}

	/**
	 * 取得ColumnId
	 * 
	 * @return String
	 */	 
	public String getColumnId() {
		// Getters return the value after this.format, not the raw bean value; use getbean() for
		// the stored one.
		return this.format(bean.getColumnId());
	}
	/**
	 * 设置NotnullMark
	 * 
	 * @param notnullmark String notnullmark
	 */
	public void setNotnullmark(String notnullmark) {
		bean.setNotnullmark(notnullmark);
	}

	/**
	 * 取得NotnullMark
	 * 
	 * @return String
	 */	 
	public String getNotnullmark() {
		return this.format(bean.getNotnullmark());
	}
	/**
	 * 设置Visible
	 * 
	 * @param visible String visible
	 */
	public void setVisible(String visible) {
		bean.setVisible(visible);
	}

	/**
	 * 取得Visible
	 * 
	 * @return String
	 */	 
	public String getVisible() {
		return this.format(bean.getVisible());
	}
	/**
	 * 设置Wfnodeid
	 * 
	 * @param wfnodeid String wfnodeid
	 */
	public void setWfnodeid(String wfnodeid) {
		bean.setWfnodeid(wfnodeid);
	}

	/**
	 * 取得Wfnodeid
	 * 
	 * @return String
	 */	 
	public String getWfnodeid() {
		return this.format(bean.getWfnodeid());
	}
	/**
	 * 设置WriteMark
	 * 
	 * @param writemark String writemark
	 */
	public void setWritemark(String writemark) {
		bean.setWritemark(writemark);
	}

	/**
	 * 取得WriteMark
	 * 
	 * @return String
	 */	 
	public String getWritemark() {
		return this.format(bean.getWritemark());
	}

	
	/*---------FK性质属性存取方法---------*/
	/**
	 * 设置是否可编辑
	 * 
	 * @param writemarkName String 是否可编辑
	 */
	public void setWritemarkName(String writemarkName) {
		// The Name properties live in separate CodeBean objects outside WfDataVerifyBean, so
		// getbean() and setbean() neither expose nor replace them.
		writemarkNameBean.setName(writemarkName);
	}

	/**
	 * 取得是否可编辑
	 * 
	 * @return String 是否可编辑
	 */	 
	public String getWritemarkName() {
		return this.format(writemarkNameBean.getName());
	}	/**
	 * 设置是否必填
	 * 
	 * @param notnullmarkName String 是否必填
	 */
	public void setNotnullmarkName(String notnullmarkName) {
		notnullmarkBean.setName(notnullmarkName);
	}

	/**
	 * 取得是否必填
	 * 
	 * @return String 是否必填
	 */	 
	public String getNotnullmarkName() {
		return this.format(notnullmarkBean.getName());
	}	/**
	 * 设置字段名称
	 * 
	 * @param columnName String 字段名称
	 */
	public void setColumnName(String columnName) {
		// Column name, label, data type, grid ID and the query, display and sort fields share this
		// one GridColumnBean, which is also outside WfDataVerifyBean.
		gridColumnBean.setColumnName(columnName);
	}

	/**
	 * 取得字段名称
	 * 
	 * @return String 字段名称
	 */	 
	public String getColumnName() {
		return this.format(gridColumnBean.getColumnName());
	}	/**
	 * 设置字段标签
	 * 
	 * @param columnLabel String 字段标签
	 */
	public void setColumnLabel(String columnLabel) {
		gridColumnBean.setColumnLabel(columnLabel);
	}

	/**
	 * 取得字段标签
	 * 
	 * @return String 字段标签
	 */	 
	public String getColumnLabel() {
		return this.format(gridColumnBean.getColumnLabel());
	}	/**
	 * 设置数据类型
	 * 
	 * @param columnDataType String 数据类型
	 */
	public void setColumnDataType(String columnDataType) {
		gridColumnBean.setColumnDataType(columnDataType);
	}

	/**
	 * 取得数据类型
	 * 
	 * @return String 数据类型
	 */	 
	public String getColumnDataType() {
		return this.format(gridColumnBean.getColumnDataType());
	}	/**
	 * 设置表格ID
	 * 
	 * @param gridId String 表格ID
	 */
	public void setGridId(String gridId) {
		gridColumnBean.setGridId(gridId);
	}

	/**
	 * 取得表格ID
	 * 
	 * @return String 表格ID
	 */	 
	public String getGridId() {
		return this.format(gridColumnBean.getGridId());
	}	/**
	 * 设置查询类型
	 * 
	 * @param queryType String 查询类型
	 */
	public void setQueryType(String queryType) {
		gridColumnBean.setQueryType(queryType);
	}

	/**
	 * 取得查询类型
	 * 
	 * @return String 查询类型
	 */	 
	public String getQueryType() {
		return this.format(gridColumnBean.getQueryType());
	}	/**
	 * 设置显示标记
	 * 
	 * @param displayMark String 显示标记
	 */
	public void setDisplayMark(String displayMark) {
		gridColumnBean.setDisplayMark(displayMark);
	}

	/**
	 * 取得显示标记
	 * 
	 * @return String 显示标记
	 */	 
	public String getDisplayMark() {
		return this.format(gridColumnBean.getDisplayMark());
	}	/**
	 * 设置查询标记
	 * 
	 * @param queryMark String 查询标记
	 */
	public void setQueryMark(String queryMark) {
		gridColumnBean.setQueryMark(queryMark);
	}

	/**
	 * 取得查询标记
	 * 
	 * @return String 查询标记
	 */	 
	public String getQueryMark() {
		return this.format(gridColumnBean.getQueryMark());
	}	/**
	 * 设置排序标记
	 * 
	 * @param sortMark String 排序标记
	 */
	public void setSortMark(String sortMark) {
		gridColumnBean.setSortMark(sortMark);
	}

	/**
	 * 取得排序标记
	 * 
	 * @return String 排序标记
	 */	 
	public String getSortMark() {
		return this.format(gridColumnBean.getSortMark());
	}	/**
	 * 设置排序序号
	 * 
	 * @param orderSequence String 排序序号
	 */
	public void setOrderSequence(String orderSequence) {
		gridColumnBean.setOrderSequence(orderSequence);
	}

	/**
	 * 取得排序序号
	 * 
	 * @return String 排序序号
	 */	 
	public String getOrderSequence() {
		return this.format(gridColumnBean.getOrderSequence());
	}	/**
	 * 设置是否可见
	 * 
	 * @param visibleName String 是否可见
	 */
	public void setVisibleName(String visibleName) {
		visibleNameBean.setName(visibleName);
	}

	/**
	 * 取得是否可见
	 * 
	 * @return String 是否可见
	 */	 
	public String getVisibleName() {
		return this.format(visibleNameBean.getName());
	}

	
	/**
	 * 返回对象包含的消息 
	 * 
	 * @return String 对象包含的消息
	 */
	public String toString() {
		
		// Lists every property through its formatted getter, one "name : label = [value]" entry
		// per line, each ending in "\n".
		StringBuffer sb = new StringBuffer();
		
		String nStr = "\n";
		sb.append("columnId : 字段ID = ["+this.getColumnId() +"]" +nStr);
		sb.append("notnullmark : 是否必填 = ["+this.getNotnullmark() +"]" +nStr);
		sb.append("visible : 是否可见 = ["+this.getVisible() +"]" +nStr);
		sb.append("wfnodeid : 节点ID = ["+this.getWfnodeid() +"]" +nStr);
		sb.append("writemark : 是否可编辑 = ["+this.getWritemark() +"]" +nStr);
		sb.append("writemarkName : 是否可编辑名称 = ["+this.getWritemarkName() +"]" +nStr);
		sb.append("notnullmarkName : 是否必填名称 = ["+this.getNotnullmarkName() +"]" +nStr);
		sb.append("columnName : 字段名称 = ["+this.getColumnName() +"]" +nStr);
		sb.append("columnLabel : 字段标签 = ["+this.getColumnLabel() +"]" +nStr);
		sb.append("columnDataType : 数据类型 = ["+this.getColumnDataType() +"]" +nStr);
		sb.append("gridId : 表格ID = ["+this.getGridId() +"]" +nStr);
		sb.append("queryType : 查询类型 = ["+this.getQueryType() +"]" +nStr);
		sb.append("displayMark : 显示标记 = ["+this.getDisplayMark() +"]" +nStr);
		sb.append("queryMark : 查询标记 = ["+this.getQueryMark() +"]" +nStr);
		sb.append("sortMark : 排序标记 = ["+this.getSortMark() +"]" +nStr);
		sb.append("orderSequence : 排序序号 = ["+this.getOrderSequence() +"]" +nStr);
		sb.append("visibleName : 是否可见名称 = ["+this.getVisibleName() +"]" +nStr);
		
		return sb.toString();
	}
	
	/**
	 * 判断表单类内容是否合法（格式）
	 * 
	 * @return boolean true为合法
	 */
	public boolean isValid() {
		return true;
	}


}
