/*
 * Checked exception for the XML form's parse and validation failures; wrapping keeps only the
 * cause's toString text.
 */
package org.solvelor.application.epb.coderelationwfdefine.bean;

public class CodeRelationWfDefineXMLFormException extends Exception{

	public CodeRelationWfDefineXMLFormException() {
		super();
		
	}

	public CodeRelationWfDefineXMLFormException(String message) {
		super(message);
	}

	public CodeRelationWfDefineXMLFormException(Exception e) {
		super(e.toString());
	}

}
