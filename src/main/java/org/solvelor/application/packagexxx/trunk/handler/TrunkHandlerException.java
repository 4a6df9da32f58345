/*
 * Exception thrown by the Trunk request handlers, which may carry a message code that TrunkHandler
 * puts into the result URL as msgd; all construction is passed to RequestEventException.
 */
package org.solvelor.application.packagexxx.trunk.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 模版业务逻辑异常类.
 */
public class TrunkHandlerException extends RequestEventException
{
    /**
     * 构造函数，类的初始化工作
     */
    public TrunkHandlerException()
    {
    }

    /**
     * 构造函数，类的初始化工作
     *
     * @param msg
     */
    public TrunkHandlerException(String msg)
    {
        super(msg);
    }

    /**
     * 构造函数，类的初始化工作
     *
     * @param msg
     * @param msgcd
     */
    public TrunkHandlerException(String msg, String msgcd)
    {
        super(msg, msgcd);
    }
}
