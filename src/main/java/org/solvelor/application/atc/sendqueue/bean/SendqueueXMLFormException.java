/*
 * Checked exception carrying only message text; wrapping keeps the exception's toString, not the
 * exception.
 */
package org.solvelor.application.atc.sendqueue.bean;

public class SendqueueXMLFormException extends Exception {
	public SendqueueXMLFormException() {
		super();
	}

	public SendqueueXMLFormException(String str) {
		super(str);
	}
	 public SendqueueXMLFormException(Exception e){
	  super(e.toString());
	 }
}
