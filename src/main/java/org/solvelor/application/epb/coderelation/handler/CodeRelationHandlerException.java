package org.solvelor.application.epb.coderelation.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *Title:应用业务模型
 * <p>关联项异常类</p>
 *Description:应用业务模型
 */
public class CodeRelationHandlerException  extends RequestEventException{
    /**
     * Constructs the exception
     */
    public CodeRelationHandlerException() {
    }

    /**
     * Constructs the exception with the specified detail message.
     *
     * @param msg String
     */
    public CodeRelationHandlerException(String msg) {
        super(msg);
    }
    /**
     * Constructs the exception with the specified message code.
     *
     * @param msg String
     */
    public CodeRelationHandlerException(String msg,String msgcd) {
        super(msg,msgcd);
    }

}
