/*
 * Exception that CodeRelationHandler throws when a create, update or remove fails; its message
 * carries the text of the error that caused it.
 */
package org.solvelor.application.console.coderelation.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * CodeRelationHandler 对于出现错误的处理方法
 * 
 * 该方法扩展了RequestEventException
 *  
 *  
 */
public class CodeRelationHandlerException extends RequestEventException {
    public CodeRelationHandlerException() {
    }

    public CodeRelationHandlerException(String msg) {
        super(msg);
    }
}
