/*
 * Checked exception for the XML form; the wrapping constructor keeps only the cause's toString
 * text as its message, not the cause itself or its stack trace.
 */
package org.solvelor.application.epb.resource.bean;

/* =========================================================================
 * 描述：审计对象业务对象异常bean
 * ========================================================================= */
public class ResourceXMLFormException extends Exception {
	
	public ResourceXMLFormException(){}
	
	public ResourceXMLFormException(String message){
		super(message);
	}
	public ResourceXMLFormException(Exception e){
		super(e.toString());
	}
}
