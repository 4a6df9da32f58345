/*
 * Checked exception for form errors; the Exception-taking constructor keeps only the cause's
 * toString() text as its message, not the cause itself.
 */
package org.solvelor.application.console.coderelation.bean;

/**
 * 字典关联管理XMLForm异常
 */
public class CodeRelationXMLFormException extends Exception {
    public CodeRelationXMLFormException() {
    }

    public CodeRelationXMLFormException(String message) {
        super(message);
    }

    public CodeRelationXMLFormException(Exception cause) {
        super(cause.toString());
    }
}
