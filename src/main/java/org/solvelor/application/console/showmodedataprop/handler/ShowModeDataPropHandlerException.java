/*
 * Failure type raised by ShowModeDataPropHandler when create, update or remove fails; it carries
 * only an optional message.
 */
package org.solvelor.application.console.showmodedataprop.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 显示模型字段描述 事件处理异常 
 *
**/
public class ShowModeDataPropHandlerException extends RequestEventException
{
    public ShowModeDataPropHandlerException()
    {
        super();
    }
    
    public ShowModeDataPropHandlerException(String msg)
    {
        super(msg);
    }
}
