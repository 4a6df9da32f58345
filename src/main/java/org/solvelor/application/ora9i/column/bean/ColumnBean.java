/*
 * Holds one column record as six String properties: column name, data length, data type,
 * nullability, table name and owning user. Each is null until its setter is called, and the class
 * adds nothing beyond plain getters and setters apart from being Serializable.
 */
package org.solvelor.application.ora9i.column.bean;

import java.io.Serializable;

/**
 * 
 * <br>内部处理Bean<br>
 * <br>功能描述：ColumnBean</br>
 * <br>位置:org.solvelor.application.ora9i.column.bean</br>
 */
public class ColumnBean implements Serializable{
	/**
	 * Fixed value, so serialized instances stay readable by this class while the field layout
	 * stays the same.
	 */
	private static final long serialVersionUID = 1347075379L;
	private String columnName = null;

	private String dataLength = null;

	private String dataType = null;

	private String nullable = null;

	private String tableName = null;

	private String username = null;

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	public String getColumnName() {
		return this.columnName;
	}
	
	public void setDataLength(String dataLength) {
		this.dataLength = dataLength;
	}
	
	public String getDataLength() {
		return this.dataLength;
	}
	
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	public String getDataType() {
		return this.dataType;
	}
	
	public void setNullable(String nullable) {
		this.nullable = nullable;
	}
	
	public String getNullable() {
		return this.nullable;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public String getTableName() {
		return this.tableName;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getUsername() {
		return this.username;
	}

}
