/*
 * Checked exception for this module with no-argument, message and wrapping constructors.
 */
package org.solvelor.application.console.myshow.bean;

public class MyShowXMLFormException extends Exception{

	public MyShowXMLFormException(){
		super();
	}

	public MyShowXMLFormException(String msg){
		super(msg);
	}

	/**
	* 捕捉一个系统异常
	*/
	public MyShowXMLFormException(Exception e){
		// Keeps only the wrapped exception's toString text as the message; no cause is set.
		super(e.toString());
	}

}
