/*
 * Signals column XML failures, carrying only the wrapped exception's toString as message.
 */
package org.solvelor.application.ora9i.column.bean;

/**
 * 字段XML验证错误类
 */
public class ColumnXMLFormException extends Exception {

	public ColumnXMLFormException(Exception e) {
		super(e.toString());
	}
}
