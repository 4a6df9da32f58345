/*
 * Checked exception for failed conversion or validation; the Exception constructor keeps the
 * cause's toString text.
 */
package org.solvelor.application.atc.rvcqueue.bean;

public class RvcqueueXMLFormException extends Exception{

	public RvcqueueXMLFormException(){
	}
	public RvcqueueXMLFormException(String message){
		super(message);
	}
	public RvcqueueXMLFormException(Exception e){
		super(e.toString());
	}
}
