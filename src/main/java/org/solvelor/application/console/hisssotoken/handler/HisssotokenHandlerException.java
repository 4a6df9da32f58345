package org.solvelor.application.console.hisssotoken.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 
 * 标题: Solvelor-struts应用系统HisssotokenHandlerException业务异常类 说明: struts 方式
 */
public class HisssotokenHandlerException extends RequestEventException {
    /**
     * 构造函数.
     */
    public HisssotokenHandlerException() {
    }

    /**
     * 构造函数.
     * 
     * @param msg
     *            String
     */
    public HisssotokenHandlerException(String msg) {
        // Takes a message only; handlers fold the original exception's text into it rather than
        // chaining a cause.
        super(msg);
    }
}
