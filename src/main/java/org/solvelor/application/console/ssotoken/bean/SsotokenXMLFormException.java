/*
 * Checked exception for token XML form errors.
 */
package org.solvelor.application.console.ssotoken.bean;

/**
 * <p>标题: XML表单异常</p>
 */
public class SsotokenXMLFormException extends Exception {

    public SsotokenXMLFormException() {
        super();
    }

    public SsotokenXMLFormException(String message) {
        super(message);
    }

    /**
     * Only e.toString() becomes the message; e is not chained as the cause.
     */
    public SsotokenXMLFormException(java.lang.Exception e) {
        super(e.toString());
    }
}
