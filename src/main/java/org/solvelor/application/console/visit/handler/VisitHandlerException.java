/*
 * Checked error thrown by VisitHandler; both constructors defer to RequestEventException, the
 * message one passing its text unchanged.
 */
package org.solvelor.application.console.visit.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 文件名：VisitHandlerException.java
 * 功能说明：
 * Handler处理异常类
 */
public class VisitHandlerException extends RequestEventException {

     public VisitHandlerException() {}

     public VisitHandlerException(String msg) {
        super(msg);
     }
}
