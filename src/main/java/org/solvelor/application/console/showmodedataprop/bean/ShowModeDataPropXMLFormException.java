/*
 * Checked failure for conversion and validation; the Exception-taking constructor keeps only the
 * cause's toString text.
 */
package org.solvelor.application.console.showmodedataprop.bean;

public class ShowModeDataPropXMLFormException extends Exception{
	public ShowModeDataPropXMLFormException(){
		super();
	}
	public ShowModeDataPropXMLFormException(String  message){
		super(message);
	}
	public ShowModeDataPropXMLFormException(Exception e){
		super(e.toString());
	}
}
