/*
 * Checked exception for DBDate XML conversion; the wrapping constructor keeps only the cause's
 * toString text.
 */
package org.solvelor.application.ora9i.dbdate.bean;

public class DBDateXMLFormException extends Exception
{
	public DBDateXMLFormException() {}
	public DBDateXMLFormException(String msg) { super(msg); }
	public DBDateXMLFormException(Exception e) { super(e.toString()); }
}
