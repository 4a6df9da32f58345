/*
 * Checked exception for XML form failures; a wrapped exception keeps only its toString() text as
 * message.
 */
package org.solvelor.application.epb.logadtdelete.bean;

public class LogAdtDeleteXMLFormException extends Exception {
	public LogAdtDeleteXMLFormException() {
		super();
	}
	public LogAdtDeleteXMLFormException(String str){
		super(str);
	}
	public LogAdtDeleteXMLFormException(Exception e){
		super(e.toString());
	}
}
