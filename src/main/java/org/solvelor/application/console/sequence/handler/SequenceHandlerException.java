/*
 * Carries a handler failure up to the request framework, optionally with a message code.
 * SequenceHandler uses the two-argument form so that getMsgcd can fill the msgd redirect
 * parameter.
 */
package org.solvelor.application.console.sequence.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *
 * <p>标题: 处理框架异常</p>
 */

public class SequenceHandlerException
    extends RequestEventException
{
    /**
     * 默认构造函数1
     */
    public SequenceHandlerException()
    {
        super();
    }

    /**
     * 实例函数2
     */
    public SequenceHandlerException(String msg)
    {
        super(msg);
    }

    /**
     * 实例函数3
     * @param msg String
     * @param msgcd String
     */
    public SequenceHandlerException(String msg, String msgcd)
    {
        super(msg, msgcd);
    }

}
