/*
 * Failure raised by the audit resource handlers. It is built with no details, with a message, or
 * with a message plus the code that becomes the redirect's msgd value.
 */
package org.solvelor.application.epb.adtresource.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>Title: AdtResourceHandlerException</p>
 * <p>Description: 处理请求事件失败异常</p>
 * <p>审计资源处理类</p>
 */
public class AdtResourceHandlerException extends RequestEventException
{

    public AdtResourceHandlerException()
    {
        super();
    }

    public AdtResourceHandlerException(String msg)
    {
        super(msg);
    }

    public AdtResourceHandlerException(String msg, String msgcd)
    {
        super(msg, msgcd);
    }

}
