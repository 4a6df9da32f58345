/*
 * Checked exception thrown when role-filter XML or list input fails validation or conversion.
 */
package org.solvelor.application.console.rolefilter.bean;

public class RoleFilterXMLFormException extends Exception {
	
	public RoleFilterXMLFormException(){
	}
	
	public RoleFilterXMLFormException(String str){
		super(str);
	}
	
	/**
	 * Keeps only e.toString(), the class name and message, as this exception's message; no cause
	 * is chained.
	 */
	public RoleFilterXMLFormException(Exception e){
		super(e.toString());
	}
	
}
