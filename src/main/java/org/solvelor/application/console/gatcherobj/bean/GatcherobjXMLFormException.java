/*
 * Checked exception for XML conversion and validation failures. A wrapped exception contributes
 * only its toString text.
 */
package org.solvelor.application.console.gatcherobj.bean;

public class GatcherobjXMLFormException extends Exception {

	public GatcherobjXMLFormException(){
		super();
	}
	
	public GatcherobjXMLFormException(String msg) {
		super(msg);
	}
	
	public GatcherobjXMLFormException(Exception e) {
		super(e.toString());
	}
}
