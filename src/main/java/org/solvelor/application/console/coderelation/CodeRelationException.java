package org.solvelor.application.console.coderelation;

import org.solvelor.application.framework.base.BaseException;

public class CodeRelationException extends BaseException {

    /** * Constructor for Exception. */
    public CodeRelationException() {
        super();
    }

    /** * Constructor with the exception detail message. * * @param str the * detail message */
    public CodeRelationException(String str) {
        super(str);
    }

    /**
     * Only the cause's toString text, its class name and message, becomes this exception's
     * message.
     */
    public CodeRelationException(Exception e) {
        super(e.toString());
    }
}
