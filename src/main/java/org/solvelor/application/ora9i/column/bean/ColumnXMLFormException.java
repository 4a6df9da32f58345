package org.solvelor.application.ora9i.column.bean;

// Written from its callers for this build.
/**
 * 字段XML验证错误类
 */
public class ColumnXMLFormException extends Exception {

	public ColumnXMLFormException(Exception e) {
		super(e.toString());
	}
}
