package org.solvelor.application.console.msgtppush.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**************************************************************************
 * 描述: Message Type - to - Push Message Type  处理异常类.
 *************************************************************************/
public class MsgtppushHandlerException extends RequestEventException {
    public MsgtppushHandlerException() {

    }
    /**
     *  构造器.
     *  @param msg Exception Message
     */
    public MsgtppushHandlerException(String msg) {
        super(msg);
    }
}
