/*
 * Checked error for AuditpolicXMLForm parse, validation and conversion failures; wrapping keeps
 * only the cause's toString text.
 */
package org.solvelor.application.console.auditpolic.bean;

public class AuditpolicXMLFormException extends Exception{
	public AuditpolicXMLFormException(){
		super();
	}
	
	public AuditpolicXMLFormException(String str){
		super(str);
	}
	
	public AuditpolicXMLFormException(Exception e){
		super((new StringBuilder()).append(e.toString()).toString());
	}
}
