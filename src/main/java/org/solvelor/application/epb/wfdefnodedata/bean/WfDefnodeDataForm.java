/*
 * Form that combines a node data bean with a grid column bean, so one form carries both the stored
 * node fields and the column's name, label, data type and order. Setters write straight into the
 * matching bean, and getters return the bean value passed through the inherited format method. A
 * separate list holds query results, toString prints every field on labeled lines, and isValid
 * accepts every form.
 */
package org.solvelor.application.epb.wfdefnodedata.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 节点数据设置
 *
 */
public class WfDefnodeDataForm extends AbstractForm {

	/**
	 * Created eagerly so the delegating accessors work on a new form; setbean swaps in another
	 * bean, and passing null there makes those accessors throw NullPointerException.
	 */
	private WfDefnodeDataBean bean = new WfDefnodeDataBean();
	/**
	 * There is no setter for this bean itself, so column values can only be set field by field
	 * through this form.
	 */
	private GridColumnBean gridColumnBean = new GridColumnBean();
	
	/**
	 * Starts as an empty list; setWfDefnodeDataList replaces the reference rather than copying
	 * entries into it.
	 */
	private ArrayList  al = new ArrayList();

	public void setWfDefnodeDataList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getWfDefnodeDataList() {
		return al;
	}


	public void setbean(WfDefnodeDataBean bean) {
		this.bean = bean;
	}

	public WfDefnodeDataBean getbean() {
		return bean;
	}

	public void setColid(String colid) {
		bean.setColid(colid);
	}

	public String getColid() {
		return format( bean.getColid() );
	}

	public void setNotnullmark(String notnullmark) {
		bean.setNotnullmark(notnullmark);
	}

	public String getNotnullmark() {
		return format( bean.getNotnullmark() );
	}

	public void setVisible(String visible) {
		bean.setVisible(visible);
	}

	public String getVisible() {
		return format( bean.getVisible() );
	}

	public void setWfnodeid(String wfnodeid) {
		bean.setWfnodeid(wfnodeid);
	}

	public String getWfnodeid() {
		return format( bean.getWfnodeid() );
	}

	public void setWritemark(String writemark) {
		bean.setWritemark(writemark);
	}

	public String getWritemark() {
		return format( bean.getWritemark() );
	}

	public void setColumnName(String columnName) {
		gridColumnBean.setColumnName(columnName);
	}

	public String getColumnName() {
		return format( gridColumnBean.getColumnName() );
	}

	public void setColumnLabel(String columnLabel) {
		gridColumnBean.setColumnLabel(columnLabel);
	}

	public String getColumnLabel() {
		return format( gridColumnBean.getColumnLabel() );
	}

	public void setColumnDataType(String columnDataType) {
		gridColumnBean.setColumnDataType(columnDataType);
	}

	public String getColumnDataType() {
		return format( gridColumnBean.getColumnDataType() );
	}

	public void setOrderSequence(String orderSequence) {
		gridColumnBean.setOrderSequence(orderSequence);
	}

	public String getOrderSequence() {
		return format( gridColumnBean.getOrderSequence() );
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();

		String nStr = "\n";

		sb.append("colid : 字段ID = [" +  getColid() + "]" + nStr);

		sb.append("notnullmark : 是否必填 = [" +  getNotnullmark() + "]" + nStr);

		sb.append("visible : 是否可见 = [" +  getVisible() + "]" + nStr);

		sb.append("wfnodeid : 节点ID = [" +  getWfnodeid() + "]" + nStr);

		sb.append("writemark : 是否可编辑 = [" +  getWritemark() + "]" + nStr);

		sb.append("columnName : 字段名称 = [" +  getColumnName() + "]" + nStr);

		sb.append("columnLabel : 字段标签 = [" +  getColumnLabel() + "]" + nStr);

		sb.append("columnDataType : 数据类型 = [" +  getColumnDataType() + "]" + nStr);

		sb.append("orderSequence : 排序序号 = [" +  getOrderSequence() + "]" + nStr);

		return sb.toString();
	}


	/**
	 * Always returns true, so no field, not even the required-mark values, is checked before use.
	 */
	public boolean isValid() {
		return true;
	}
}
