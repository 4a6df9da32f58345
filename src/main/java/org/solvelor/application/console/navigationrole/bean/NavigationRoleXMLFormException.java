/*
 * Checked exception that NavigationRoleXMLForm throws when parsing, validation or conversion
 * fails; it carries only a message.
 */
package org.solvelor.application.console.navigationrole.bean;

/**
 * NavigationRoleXMLFormException NavigationRoleXMLForm 转换或验证失败时抛出的异常。
 * 
 */
public class NavigationRoleXMLFormException extends Exception {

	/**
	 * NavigationRoleXMLFormException 此构造函数用来抛出一个未明确异常
	 */
	public NavigationRoleXMLFormException() {
		super();
	}

	/**
	 * NavigationRoleXMLFormException 此构造函数用来抛出一个明确异常
	 */
	public NavigationRoleXMLFormException(String message) {
		super(message);
	}

	/**
	 * NavigationRoleXMLFormException 此构造函数用来抛出一个已经产生的异常
	 */
	public NavigationRoleXMLFormException(Exception e) {
		// Keeps e.toString() as the message but not e as the cause, so the stack trace is lost.
		super(e.toString());
	}
}
