/*
 * Checked exception that MsgtypeHandler throws whenever creating, updating or removing a record
 * fails, carrying the message text.
 */
package org.solvelor.application.console.msgtype.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * Title:应用处理器异常(App.Msgtype)
 * Description:应用处理器异常
 */
public class MsgtypeHandlerException extends RequestEventException {
    public MsgtypeHandlerException(){
        super();
    }
    public MsgtypeHandlerException(String msg){
        super(msg);
    }
}
