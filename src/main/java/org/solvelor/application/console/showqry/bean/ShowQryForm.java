package org.solvelor.application.console.showqry.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.console.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 运行期查询表单Form
 */

public class ShowQryForm extends AbstractForm {

	//--------------------------------------------------------
	//------------------    　属性　    ----------------------
	//--------------------------------------------------------

	private ShowQryBean bean = new ShowQryBean();		//表单Bean
	/**
	 * Grid column and category fields live in their own beans, separate from bean; the form's
	 * getters all read through format() from AbstractForm rather than returning raw values.
	 */
	private GridColumnBean gridColumnBean = new GridColumnBean();		//字段Bean
	private CategoryBean categoryBean = new CategoryBean();		//类型Bean

	/**
	 * Raw, untyped list; setShowQryList stores the caller's list itself, not a copy, so later
	 * changes by the caller show here.
	 */
	private ArrayList al = new ArrayList();

	/**
	 * 设置查询列表
	 * @param al 查询列表
	 */
	public void setShowQryList(ArrayList al){
		this.al = al;
	}
	/**
	 * 取得查询列表
	 * @return 查询列表
	 */
	public ArrayList getShowQryList(){
		return al;
	}

	/**
	 * Replaces the whole query bean, dropping values set earlier through setMyqryid and the other
	 * query setters; gridColumnBean and categoryBean are left as they are.
	 */
	public void setbean(ShowQryBean bean) {
		this.bean=bean;
	}
	/**
	 * Returns the live bean, not a copy, and its values are unformatted, unlike the form's own
	 * getters.
	 */
	public ShowQryBean getbean() {
		return this.bean;
	}

	/**
	 * 设置 查询方式ID
	 * @param myqryid 查询方式ID
	 */
	public void setMyqryid(String myqryid) {
		// Writes go into the current bean, so a later setbean call discards them.
		bean.setMyqryid(myqryid);
	}
	/**
	 * 获取 查询方式ID
	 * @return 查询方式ID
	 */
	public String getMyqryid() {
		return  format(bean.getMyqryid());
	}

	/**
	 * 设置 字段ID
	 * @param colid 字段ID
	 */
	public void setColid(String colid) {
		bean.setColid(colid);
	}
	/**
	 * 获取 字段ID
	 * @return 字段ID
	 */
	public String getColid() {
		return  format(bean.getColid());
	}

	/**
	 * 设置 查询类型
	 * @param qrytp 查询类型
	 */
	public void setQrytp(String qrytp) {
		bean.setQrytp(qrytp);
	}
	/**
	 * 获取 查询类型
	 * @return 查询类型
	 */
	public String getQrytp() {
		return  format(bean.getQrytp());
	}

	/**
	 * 设置 值域
	 * @param qryvalue 值域
	 */
	public void setQryvalue(String qryvalue) {
		bean.setQryvalue(qryvalue);
	}
	/**
	 * 获取 值域
	 * @return 值域
	 */
	public String getQryvalue() {
		return  format(bean.getQryvalue());
	}

	/**
	 * 设置 值域2
	 * @param qryvalue1 值域2
	 */
	public void setQryvalue1(String qryvalue1) {
		bean.setQryvalue1(qryvalue1);
	}
	/**
	 * 获取 值域2
	 * @return 值域2
	 */
	public String getQryvalue1() {
		return  format(bean.getQryvalue1());
	}

	/**
	 * 设置 表格ID
	 * @param gridId 表格ID
	 */
	public void setGridId(String gridId) {
		// Grid ID is kept on gridColumnBean, so setbean does not reset it.
		gridColumnBean.setGridId(gridId);
	}
	/**
	 * 获取 表格ID
	 * @return 表格ID
	 */
	public String getGridId() {
		return  format(gridColumnBean.getGridId());
	}

	/**
	 * 设置 字段名称
	 * @param columnName 字段名称
	 */
	public void setColumnName(String columnName) {
		gridColumnBean.setColumnName(columnName);
	}
	/**
	 * 获取 字段名称
	 * @return 字段名称
	 */
	public String getColumnName() {
		return  format(gridColumnBean.getColumnName());
	}

	/**
	 * 设置 字段标签
	 * @param columnLabel 字段标签
	 */
	public void setColumnLabel(String columnLabel) {
		gridColumnBean.setColumnLabel(columnLabel);
	}
	/**
	 * 获取 字段标签
	 * @return 字段标签
	 */
	public String getColumnLabel() {
		return  format(gridColumnBean.getColumnLabel());
	}

	/**
	 * 设置 数据类型
	 * @param columnDataType 数据类型
	 */
	public void setColumnDataType(String columnDataType) {
		gridColumnBean.setColumnDataType(columnDataType);
	}
	/**
	 * 获取 数据类型
	 * @return 数据类型
	 */
	public String getColumnDataType() {
		return  format(gridColumnBean.getColumnDataType());
	}

	/**
	 * 设置 显示标记
	 * @param displayMark 显示标记
	 */
	public void setDisplayMark(String displayMark) {
		gridColumnBean.setDisplayMark(displayMark);
	}
	/**
	 * 获取 显示标记
	 * @return 显示标记
	 */
	public String getDisplayMark() {
		return  format(gridColumnBean.getDisplayMark());
	}

	/**
	 * 设置 查询标记
	 * @param queryMark 查询标记
	 */
	public void setQueryMark(String queryMark) {
		gridColumnBean.setQueryMark(queryMark);
	}
	/**
	 * 获取 查询标记
	 * @return 查询标记
	 */
	public String getQueryMark() {
		return  format(gridColumnBean.getQueryMark());
	}

	/**
	 * 设置 排序标记
	 * @param sortMark 排序标记
	 */
	public void setSortMark(String sortMark) {
		gridColumnBean.setSortMark(sortMark);
	}
	/**
	 * 获取 排序标记
	 * @return 排序标记
	 */
	public String getSortMark() {
		return  format(gridColumnBean.getSortMark());
	}

	/**
	 * 设置 备注
	 * @param comm 备注
	 */
	public void setComm(String comm) {
		gridColumnBean.setComm(comm);
	}
	/**
	 * 获取 备注
	 * @return 备注
	 */
	public String getComm() {
		return  format(gridColumnBean.getComm());
	}

	/**
	 * 设置 字典类型ID
	 * @param categoryId 字典类型ID
	 */
	public void setCategoryId(String categoryId) {
		// Category ID is held in gridColumnBean, not categoryBean; only categoryCode is stored in
		// categoryBean.
		gridColumnBean.setCategoryId(categoryId);
	}
	/**
	 * 获取 字典类型ID
	 * @return 字典类型ID
	 */
	public String getCategoryId() {
		return  format(gridColumnBean.getCategoryId());
	}

	/**
	 * 设置 排序序号
	 * @param orderSequence 排序序号
	 */
	public void setOrderSequence(String orderSequence) {
		gridColumnBean.setOrderSequence(orderSequence);
	}
	/**
	 * 获取 排序序号
	 * @return 排序序号
	 */
	public String getOrderSequence() {
		return  format(gridColumnBean.getOrderSequence());
	}

	/**
	 * 设置 是否主键
	 * @param pk 是否主键
	 */
	public void setPk(String pk) {
		gridColumnBean.setPk(pk);
	}
	/**
	 * 获取 是否主键
	 * @return 是否主键
	 */
	public String getPk() {
		return  format(gridColumnBean.getPk());
	}

	/**
	 * 设置 LOV数据类型
	 * @param lovDataType LOV数据类型
	 */
	public void setLovDataType(String lovDataType) {
		gridColumnBean.setLovDataType(lovDataType);
	}
	/**
	 * 获取 LOV数据类型
	 * @return LOV数据类型
	 */
	public String getLovDataType() {
		return  format(gridColumnBean.getLovDataType());
	}

	/**
	 * 设置 查询类型
	 * @param queryType 查询类型
	 */
	public void setQueryType(String queryType) {
		// Not the same field as qrytp: both are labelled 查询类型, but queryType is stored in
		// gridColumnBean and qrytp in bean.
		gridColumnBean.setQueryType(queryType);
	}
	/**
	 * 获取 查询类型
	 * @return 查询类型
	 */
	public String getQueryType() {
		return  format(gridColumnBean.getQueryType());
	}

	/**
	 * 设置 归类标记
	 * @param groupnum 归类标记
	 */
	public void setGroupnum(String groupnum) {
		gridColumnBean.setGroupnum(groupnum);
	}
	/**
	 * 获取 归类标记
	 * @return 归类标记
	 */
	public String getGroupnum() {
		return  format(gridColumnBean.getGroupnum());
	}

	/**
	 * 设置 种类代码
	 * @param categoryCode 种类代码
	 */
	public void setCategoryCode(String categoryCode) {
		categoryBean.setCategoryCode(categoryCode);
	}
	/**
	 * 获取 种类代码
	 * @return 种类代码
	 */
	public String getCategoryCode() {
		return  format(categoryBean.getCategoryCode());
	}



	@Override
	public String toString(){
		// Lists every field, one per line, each followed by a newline; values come from the
		// formatted getters, not the raw beans.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("myqryid : 查询方式ID = [" + getMyqryid() + "]" + nStr);
		sb.append("colid : 字段ID = [" + getColid() + "]" + nStr);
		sb.append("qrytp : 查询类型 = [" + getQrytp() + "]" + nStr);
		sb.append("qryvalue : 值域 = [" + getQryvalue() + "]" + nStr);
		sb.append("qryvalue1 : 值域2 = [" + getQryvalue1() + "]" + nStr);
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
		sb.append("queryType : 查询类型 = [" + getQueryType() + "]" + nStr);
		sb.append("groupnum : 归类标记 = [" + getGroupnum() + "]" + nStr);
		sb.append("categoryCode : 种类代码 = [" + getCategoryCode() + "]" + nStr);

		return sb.toString();
	}

	/**
	 * 表单数据验证
	 * @return true - 成功
	 * @return false - 失败
	 */
	public boolean isValid(){
		// Always returns true; no field is checked, so callers relying on it get no validation.
		return true;
	}
}
