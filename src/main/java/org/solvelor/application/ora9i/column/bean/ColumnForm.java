/*
 * Form object that wraps a single ColumnBean together with a separate list of column rows. Each
 * property setter writes straight into the wrapped bean, and each getter reads the bean value and
 * passes it through format(), inherited from AbstractForm. toString prints all six formatted
 * values, one per line. The list and the bean are independent, and nothing here fills one from the
 * other.
 */
package org.solvelor.application.ora9i.column.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 
 * <br>
 * 
 * <br>
 * 功能描述：Column
 * </br>
 * <br>
 * 位置:org.solvelor.application.ora9i.column.bean
 * </br>
 */
public class ColumnForm extends AbstractForm {
	/**
	 * Created at construction so the property setters can be called at once; after setbean
	 * replaces it, later setters write into the replacement.
	 */
	private ColumnBean bean = new ColumnBean();

	/**
	 * Handed out and replaced by reference through getColumnList and setColumnList; ColumnXMLForm
	 * builds such lists with one ColumnForm per ITEM element.
	 */
	private ArrayList al = new ArrayList();

	public void setColumnList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getColumnList() {
		return this.al;
	}

	public void setbean(ColumnBean bean) {
		this.bean = bean;
	}

	public ColumnBean getbean() {
		return this.bean;
	}

	public void setColumnName(String columnName) {
		bean.setColumnName(columnName);
	}

	public String getColumnName() {
		return format(bean.getColumnName());
	}

	public void setDataLength(String dataLength) {
		bean.setDataLength(dataLength);
	}

	public String getDataLength() {
		return format(bean.getDataLength());
	}

	public void setDataType(String dataType) {
		bean.setDataType(dataType);
	}

	public String getDataType() {
		return format(bean.getDataType());
	}

	public void setNullable(String nullable) {
		bean.setNullable(nullable);
	}

	public String getNullable() {
		return format(bean.getNullable());
	}

	public void setTableName(String tableName) {
		bean.setTableName(tableName);
	}

	public String getTableName() {
		return format(bean.getTableName());
	}

	public void setUsername(String username) {
		bean.setUsername(username);
	}

	public String getUsername() {
		return format(bean.getUsername());
	}

	/** 返回bean的各参数值 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("columnName : 字段名称"+" = ["+this.getColumnName()+"]"+nStr);
		sb.append("dataLength : 数据长度"+" = ["+this.getDataLength()+"]"+nStr);
		sb.append("dataType : 数据类型"+" = ["+this.getDataType()+"]"+nStr);
		sb.append("nullable : 是否可为空"+" = ["+this.getNullable()+"]"+nStr);
		sb.append("tableName : 表名称"+" = ["+this.getTableName()+"]"+nStr);
		sb.append("username : 用户名称"+" = ["+this.getUsername()+"]"+nStr);
		return sb.toString();
	}

	/**
	 * 验证表单填写合法性 true 合法 false 不合法
	 */
	public boolean isValid() {
		return true;
	}
}
