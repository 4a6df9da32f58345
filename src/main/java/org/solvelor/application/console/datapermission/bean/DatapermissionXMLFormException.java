/*
 * Checked exception for conversion and validation failures, carrying only a message.
 */
package org.solvelor.application.console.datapermission.bean;

/**
 * 
 * 说明：数据权限功能的XMLFORM异常类
 *
 */

public class DatapermissionXMLFormException extends Exception {
	
	public DatapermissionXMLFormException(){
		super();
	}
	
	public DatapermissionXMLFormException(String str){
		super(str);
	}
	
	/**
	 * Keeps e.toString() as the message, not e as the cause.
	 */
	public DatapermissionXMLFormException(Exception e){
		super(e.toString());
	}
	
}
