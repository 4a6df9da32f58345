/*
 * Checked exception for failed validation or conversion. The Exception-taking constructor keeps
 * only the cause's toString text.
 */
package org.solvelor.application.console.wfinstloghis.bean;

public class WfInstLogHisXMLFormException extends Exception{
	public WfInstLogHisXMLFormException(){
		
	}
	
	public WfInstLogHisXMLFormException(String message){
		super(message);
	}
	
	public WfInstLogHisXMLFormException(Exception e){
		super(e.toString());
	}
}
