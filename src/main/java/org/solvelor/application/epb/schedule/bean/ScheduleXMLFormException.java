/*
 * Checked exception thrown by ScheduleXMLForm; the wrapping constructor keeps only the wrapped
 * exception's toString text as its message.
 */
package org.solvelor.application.epb.schedule.bean;

public class ScheduleXMLFormException extends Exception{
	public ScheduleXMLFormException(){}
	public ScheduleXMLFormException(String message){
		super(message);
	}
	public ScheduleXMLFormException(Exception e){
		super(e.toString());
	}
}
