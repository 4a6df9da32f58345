/*
 * Checked exception that carries no message, a given message, or the text of another exception.
 */
package org.solvelor.application.epb.wfactivenode.bean;

public class WfActiveNodeXMLFormException extends Exception {    

    public WfActiveNodeXMLFormException(){
        super();
    }
    
    public WfActiveNodeXMLFormException(String msg){
        super(msg);
    }
    
    /**
     * Only e.toString() becomes the message and e is not set as the cause, so getCause() returns
     * null; a null e throws NullPointerException.
     */
    public WfActiveNodeXMLFormException(Exception e){
        super(e.toString());
    }

}
