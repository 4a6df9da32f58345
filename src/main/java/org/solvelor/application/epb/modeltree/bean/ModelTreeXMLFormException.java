/*
 * Checked exception for form conversions; the wrapping constructor keeps only the cause's text.
 */
package org.solvelor.application.epb.modeltree.bean;

public class ModelTreeXMLFormException extends Exception {

	public ModelTreeXMLFormException(){
	  super();
	}

	public ModelTreeXMLFormException(String message){
	  super(message);
	}

	public ModelTreeXMLFormException(Exception e){
	  super(e.toString());
	}
}
