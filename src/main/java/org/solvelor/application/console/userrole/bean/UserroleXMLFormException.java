/*
 * Checked exception built with no argument, with a message, or from another exception's toString()
 * text.
 */
package org.solvelor.application.console.userrole.bean;

/*
    此类是Userrole的表单类的异常处理类。
 */

public class UserroleXMLFormException extends Exception{

    public UserroleXMLFormException() {}

    public UserroleXMLFormException(String msg) { super(msg); }

    public UserroleXMLFormException(Exception ex) { super(ex.toString()); }


}
