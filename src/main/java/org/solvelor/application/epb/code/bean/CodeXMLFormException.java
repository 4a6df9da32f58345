/*
 * Checked exception whose Exception constructor keeps only the cause's toString text, not the
 * cause.
 */
package org.solvelor.application.epb.code.bean;

public class CodeXMLFormException extends Exception {
	
	public CodeXMLFormException(){
		super();
	}
	
	public CodeXMLFormException(String str){
		super(str);
	}
	
	public CodeXMLFormException(Exception e){
		super(e.toString());
	}
}
