/*
 * Checked exception with message-only constructors. The one that takes an Exception keeps just the
 * cause's toString() text and does not keep the cause object itself.
 */
package org.solvelor.application.epb.showdisplay.bean;

public class ShowDisplayXMLFormException extends Exception {
    public ShowDisplayXMLFormException(){
        super();
    }
    
    public ShowDisplayXMLFormException(String message){
        super(message);
    }
    
    public ShowDisplayXMLFormException(Exception e){
        super(e.toString());
    }
}
