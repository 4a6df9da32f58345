/*
 * Checked exception for this module's form errors, built empty, from a message, or from another
 * exception.
 */
package org.solvelor.application.console.wfdataverify.bean;

public class WfDataVerifyXMLFormException extends Exception{
    public WfDataVerifyXMLFormException(){
        super();
    }
    public WfDataVerifyXMLFormException(String str){
        super(str);
    }
    public WfDataVerifyXMLFormException(Exception e){
        // Only e.toString() is kept as the message. The cause and its stack trace are dropped, and
        // a null e throws.
        super(e.toString());
    }
}
