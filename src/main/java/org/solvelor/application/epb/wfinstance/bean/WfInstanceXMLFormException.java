/*
 * Checked exception whose exception-taking constructor keeps only that exception's toString() text
 * as the message, with no cause attached.
 */
package org.solvelor.application.epb.wfinstance.bean;

public class WfInstanceXMLFormException extends Exception{
    public WfInstanceXMLFormException(){}
    public WfInstanceXMLFormException(String message){
        super(message);
    }
    public WfInstanceXMLFormException(Exception e){
	  super(e.toString());
    }
}
