/*
 * Checked exception this package's XML form throws, carrying a wrapped failure's text as its
 * message.
 */
package org.solvelor.application.epb.showmode.bean;

public class ShowModeXMLFormException extends Exception{
	public ShowModeXMLFormException(){
		super();
	}
	
	public ShowModeXMLFormException(String str){
		super(str);
	}
	
	public ShowModeXMLFormException(Exception e){
		super(e.toString());
	}
}
