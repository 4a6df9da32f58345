/*
 * Checked exception for failed model-tree validation or conversion; the Exception constructor
 * keeps only the cause's toString text.
 */
package org.solvelor.application.console.modeltree.bean;

public class ModelTreeXMLFormException extends Exception{
	public ModelTreeXMLFormException(){
		super();
	}
	public ModelTreeXMLFormException(String str){
		super(str);
	}
	public ModelTreeXMLFormException(Exception e){
		super(e.toString());
	}
}
